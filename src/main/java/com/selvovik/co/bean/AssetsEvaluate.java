package com.selvovik.co.bean;

/**
 * One asset evaluation of a member, an entry of the "list" of
 * officer.get.member.assets.evaluate.php, filled by Gson.
 */
public class AssetsEvaluate {
}
