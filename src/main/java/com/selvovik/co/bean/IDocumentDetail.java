package com.selvovik.co.bean;

/**
 * A required-document entry as the document list and detail screens show it.
 */
public interface IDocumentDetail {

    String getDocumentName();

    String getCreatorName();

    String getDocumentTime();

    String getXMLSource();
}
