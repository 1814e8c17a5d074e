package com.selvovik.co.bean.mou;

import java.util.List;

/**
 * One page of the global member search, from search.member.page.php: the members found and how
 * many there are in all.
 */
public class SearchMemberWrapper {

    private int total_num;
    private List<MemberBean> list;

    public int getTotal_num() {
        return total_num;
    }

    public List<MemberBean> getList() {
        return list;
    }

    /** A member found: its uid, name, login code and phone. */
    public static class MemberBean {

        private String uid;
        private String display_name;
        private String login_code;
        private String phone_number;

        public String getUid() {
            return uid;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getLogin_code() {
            return login_code;
        }

        public String getPhone_number() {
            return phone_number;
        }
    }
}
