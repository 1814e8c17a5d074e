package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * A social survey entry of an asset, as getAssetSurveyList hands it to the list screen; the list
 * passes it on to the edit screen as a Serializable extra.
 */
public interface IAssetSocialSurvey extends Serializable {
}
