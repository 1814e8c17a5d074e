package com.selvovik.co.bean.asset;

/**
 * The short info of one asset, the whole DATA of officer.get.member.asset.simple.info.php, filled
 * by Gson.
 */
public class AssetSimpleInfoBean {
}
