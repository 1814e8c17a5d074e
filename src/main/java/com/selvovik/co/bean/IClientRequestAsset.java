package com.selvovik.co.bean;

/**
 * An asset as the asset lists of a request show it: its id, name and serial number.
 */
public interface IClientRequestAsset {

    String getAssetId();

    String getAssetName();

    String getAssetSn();
}
