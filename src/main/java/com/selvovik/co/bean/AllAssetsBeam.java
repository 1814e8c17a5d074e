/*
 * Holds one asset type's form setup (flags, input fields, cert image slots, grades) together with
 * the member's assets of that type, and shows them to group-based screens through IAssetsGroup:
 * getGroupName gives type_name, getAssets the member's assets and getSelectedIds their ids. The
 * list getters never return null; a missing list comes back as a new empty list.
 */
package com.selvovik.co.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One asset type of a member's assets page (asset_page_data of get.member.assets.page.list.php):
 * the type, what its form needs, its input fields and cert image slots, the member's assets of
 * that type and the type's grades.
 */
public class AllAssetsBeam implements IAssetsGroup {

    private String asset_type;
    private String type_name;
    private String type_icon;
    private int is_need_evaluate;
    private int is_no_need_value;
    private int is_need_map;
    private int is_need_address;
    private List<AllAssInputFieldBean> input_field_list;
    private List<AllAssUploadImageBean> upload_image_list;
    private List<VerAllAssetsFile> member_asset_list;
    private List<AssetsGradeBean> assets_grade_list;

    public void setAsset_type(String asset_type) {
        this.asset_type = asset_type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setType_icon(String type_icon) {
        this.type_icon = type_icon;
    }

    public void setIs_need_evaluate(int is_need_evaluate) {
        this.is_need_evaluate = is_need_evaluate;
    }

    public void setIs_no_need_value(int is_no_need_value) {
        this.is_no_need_value = is_no_need_value;
    }

    public void setIs_need_map(int is_need_map) {
        this.is_need_map = is_need_map;
    }

    public void setIs_need_address(int is_need_address) {
        this.is_need_address = is_need_address;
    }

    public void setInput_field_list(List<AllAssInputFieldBean> input_field_list) {
        this.input_field_list = input_field_list;
    }

    public void setUpload_image_list(List<AllAssUploadImageBean> upload_image_list) {
        this.upload_image_list = upload_image_list;
    }

    public void setMember_asset_list(List<VerAllAssetsFile> member_asset_list) {
        this.member_asset_list = member_asset_list;
    }

    public void setAssets_grade_list(List<AssetsGradeBean> assets_grade_list) {
        this.assets_grade_list = assets_grade_list;
    }

    public String getAsset_type() {
        return asset_type;
    }

    public int getIs_need_map() {
        return is_need_map;
    }

    public int getIs_need_address() {
        return is_need_address;
    }

    public List<AllAssInputFieldBean> getInput_field_list() {
        // A null list yields a fresh empty list on each call, so anything added to that result is
        // not kept in the bean; only setInput_field_list stores a list.
        return input_field_list == null ? new ArrayList<AllAssInputFieldBean>() : input_field_list;
    }

    public List<AllAssUploadImageBean> getUpload_image_list() {
        // Same null handling as the input fields: the caller can loop at once, but writes to an
        // empty result are lost.
        return upload_image_list == null ? new ArrayList<AllAssUploadImageBean>() : upload_image_list;
    }

    @Override
    public String getGroupName() {
        return type_name;
    }

    @Override
    public List<VerAllAssetsFile> getAssets() {
        // getSelectedIds loops over this result, so a type with no member assets gives an empty id
        // list instead of failing.
        return member_asset_list == null ? new ArrayList<>() : member_asset_list;
    }

    @Override
    public List<String> getSelectedIds() {
        // Builds a new list on each call, one id per member asset in list order; assets with ids
        // "a" and "b" give ["a", "b"]. Every member asset counts as selected, and a null asset id
        // is added as null.
        List<String> ids = new ArrayList<>();
        for (VerAllAssetsFile asset : getAssets()) {
            ids.add(asset.getAssetId());
        }
        return ids;
    }
}
