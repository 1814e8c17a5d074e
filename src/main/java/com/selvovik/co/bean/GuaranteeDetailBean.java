package com.selvovik.co.bean;

import java.util.List;

/**
 * The detail of a guarantee relative (co/member.relative.detail.info.php) as
 * getGuaranteeRelativeFileDetail builds it: the relative's details and its cert files.
 */
public class GuaranteeDetailBean {

    private RelativeDetail relative_detail;
    private List<PersonalFile> profile_cert_result;

    public RelativeDetail getRelative_detail() {
        return relative_detail;
    }

    public List<PersonalFile> getProfile_cert_result() {
        return profile_cert_result;
    }

    public void setRelative_detail(RelativeDetail relative_detail) {
        this.relative_detail = relative_detail;
    }

    public void setProfile_cert_result(List<PersonalFile> profile_cert_result) {
        this.profile_cert_result = profile_cert_result;
    }
}
