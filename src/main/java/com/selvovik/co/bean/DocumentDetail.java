package com.selvovik.co.bean;

/**
 * One entry of the "list" of get.client.document.required.help.php: a titled HTML help text.
 */
public class DocumentDetail implements IDocumentDetail {

    private String title;
    private String creator_name;
    private String create_time;
    private String xml_resource;

    @Override
    public String getDocumentName() {
        return title;
    }

    @Override
    public String getCreatorName() {
        return creator_name;
    }

    @Override
    public String getDocumentTime() {
        return create_time;
    }

    @Override
    public String getXMLSource() {
        return xml_resource;
    }
}
