package com.selvovik.co.bean;

/**
 * The survey data of one asset of a credit request, the whole DATA of
 * co/get.credit.request.asset.research.data.php, filled by Gson.
 */
public class AssetsDetailBean {
}
