/*
 * Collects the app's shared constants: request and result codes for activity round trips, language
 * and asset-type ids, paging and retry limits, two server base addresses, and one full URL per
 * server endpoint, most built by appending a script path to API_MEMBER_HEAD. Nearly every field is
 * static final, and the strings and ints made only from literals are compile-time constants, so
 * the compiler copies their values into each class that reads them. A static block runs once, when
 * the class is first initialized, picks the cache and crash folders from the external storage
 * state, and then derives the image cache path from the cache folder. A few fields are plain
 * mutable statics and act as process-wide shared state.
 */
package com.selvovik.co.common;

import android.os.Environment;

/**
 * Every member is static, including the two nested enums, so callers read values as Constants.NAME
 * and an instance would carry no state of its own.
 */
public class Constants {

    /**
     * SharedPreferences文件名
     */
    public static final String PREFERENCE_NAME = "com.grand.auto.co_file_grandauto";

    /**
     * Request and result codes are bare ints with no type to keep them apart, so a receiver can
     * tell two flows apart only by value. This pair, 10001 and 10002, differs by one; a new code
     * must not reuse any number here that could reach the same handler.
     */
    public static final int ACTIVITY_REQUEST_CODE = 10001;
    public static final int ACTIVITY_RESULT_CODE = 10002;
    /**
     * Address selection has its own pair, 10003 and 10004, beside the generic pair above; the
     * request and result values differ, so checking one never matches the other.
     */
    public static final int SELECT_ADDRESS_REQUEST_CODE = 10003;
    public static final int SELECT_ADDRESS_RESULT_CODE = 10004;
    /**
     * 10005 continues the address numbers, and the sequence then skips to 10008 for
     * ASK_FOR_REFRESH; 10006 and 10007 are not used by this class.
     */
    public static final int RESELECT_ADDRESS = 10005;
    public static final int ASK_FOR_REFRESH = 10008;
    /**
     * Shares the 10000 block with the codes above; readers refer to the constant rather than the
     * number, so changing the value here moves them all together, after a full rebuild because the
     * int is inlined into each reader.
     */
    public static final int SHOW_BIG_IMAGE_REQUEST_CODE = 10010;
    /**
     * 10100 lies outside the 10001 to 10010 run above, so it cannot equal any of those codes.
     */
    public static final int WEB_LOAD_RESIDENCT_REQUEST_REFRESH = 10100;
    /**
     * 1001 has one digit fewer than ACTIVITY_REQUEST_CODE, which is 10001; they are easy to
     * confuse when reading, but a check against one never matches the other.
     */
    public static final int REQUEST_CODE_REFRESH = 1001;
    /**
     * 13000 only has meaning when compared with this same constant on the receiving side; nothing
     * in the type system ties it to any request code.
     */
    public static final int DELETE_IMAGE_RESULT_CODE = 13000;
    /**
     * 20000 sits between 13000 and 60000 and collides with no other code in this group.
     */
    public static final int BACK_TO_ASSET_DETAIL = 20000;
    /**
     * 60000 is the largest code in this file; it and every other request and result code here fit
     * in 16 bits, that is, below 65536.
     */
    public static final int SELECT_PICTURE_LIB_RESULT_CODE = 60000;
    /**
     * Request and result codes for the location map are both 3000, so a test against either
     * constant accepts the other's value too; the number alone cannot say whether it arrived as a
     * request code or as a result code.
     */
    public static final int START_LOCATION_MAP_AC_REQUEST_CODE = 3000;
    public static final int START_LOCATION_MAP_AC_RESULT_CODE = 3000;
    /**
     * 200 and, just below, 4096, which is 2 to the power 12, lie far from the 10000 block that
     * most codes here use.
     */
    public static final int FINISH_ACTIVITY = 200;
    public static final int RELOAD_HEAD = 4096;

    /**
     * Language ids 101, 102 and 103 are consecutive ints, not an enum, so nothing stops an
     * unrelated int from being passed where one is expected; a switch over them needs a default
     * branch for any other value.
     */
    public static final int LANGUAGE_ENGLISH = 101;
    public static final int LANGUAGE_KHMER = 102;
    public static final int LANGUAGE_SIMPLE_CHINESE = 103;

    /**
     * Asset type ids 1, 5 and 11 are not contiguous, so a range test from 1 to 11 would also
     * accept the unlisted 2 to 4 and 6 to 10; compare against each constant instead.
     */
    public static final int ASSET_TYPE_IDENTITY_CARD = 1;
    public static final int ASSET_TYPE_CAR = 5;
    public static final int ASSET_TYPE_MOTORBIKE = 11;

    /**
     * One of two separate image counts: this one is final at 10, while PHOTO_MAX_UPLOAD_NUM
     * further down starts at 20 and can be reassigned. Nothing in this class links them, so
     * changing one leaves the other as it was.
     */
    public static final int MULTIPLE_IMG_NUM = 10;
    /**
     * At 20 items a page, 45 items take three pages holding 20, 20 and 5.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Final and set to 5; as a compile-time constant it is copied into each class that reads it,
     * so a change needs those classes rebuilt.
     */
    public static final int mastTryTime = 5;

    /**
     * Non-final statics, so any code in the process can reassign them and every later reader sees
     * the new value; they start at MAX 30 and MIN 10, twenty apart.
     */
    public static int RECORD_CONFIG_MAX_DURATION = 30;
    public static int RECORD_CONFIG_MIN_DURATION = 10;

    /**
     * String tags matched by text; equals is case-sensitive, so "Overdue" does not match OVERDUE.
     * Each tag here is lowercase with underscores.
     */
    public static final String FALLING_DUE = "falling_due";
    public static final String OVERDUE = "overdue";
    public static final String PMS = "pms";
    public static final String VEHICLE = "vehicle";
    public static final String WRITE_OFF = "write_off";
    /**
     * WRITE_OFF_OLD begins with the full text of WRITE_OFF, so a startsWith("write_off") test
     * matches both; only an exact equals check tells them apart.
     */
    public static final String WRITE_OFF_OLD = "write_off_old";

    /**
     * api 头
     */
    public static final String API_MEMBER_HEAD = "https://server.example/microbank/api/v3/";

    /**
     * Ends with "?", so appending an act and op pair forms a full page address: this base plus
     * "act=home&op=index" gives exactly API_WEB_MAIN_HOME below.
     */
    public static final String API_OPERATOR_HEAD_WEBVIEW = "https://server.example/microbank/wap_operator/index.php?";

    /**
     * Written out as a full literal, not built from API_OPERATOR_HEAD_WEBVIEW, so changing that
     * base leaves this and each other page address down to URL_ASSETS_OTHER_SAME unchanged; each
     * has to be edited on its own.
     */
    public static final String API_WEB_MAIN_HOME = "https://server.example/microbank/wap_operator/index.php?act=home&op=index";

    /**
     * Already carries a query with act and op, so any extra parameter must be joined with "&", not
     * "?"; adding page=2, for example, gives ...act=request&op=index&page=2.
     */
    public static final String API_WEB_MAIN_TASK = "https://server.example/microbank/wap_operator/index.php?act=request&op=index";

    /**
     * Same script as the home page; only the act value differs, client instead of home.
     */
    public static final String API_WEB_MAIN_CLIENT = "https://server.example/microbank/wap_operator/index.php?act=client&op=index";

    /**
     * Shares act=home with the home page and differs only in op=search.
     */
    public static final String API_WEB_SEARCH = "https://server.example/microbank/wap_operator/index.php?act=home&op=search";

    /**
     * This and API_WEB_CHECK_APPLICATION differ from API_WEB_MAIN_TASK only in op, all three using
     * act=request.
     */
    public static final String API_WEB_CHECK_OVERDUE = "https://server.example/microbank/wap_operator/index.php?act=request&op=checkOverdue";

    public static final String API_WEB_CHECK_APPLICATION = "https://server.example/microbank/wap_operator/index.php?act=request&op=checkApplication";

    /**
     * This and the next three entries use act=home, like the home and search pages above.
     */
    public static final String API_CLIENT_INFOMATION = "https://server.example/microbank/wap_operator/index.php?act=home&op=information";

    public static final String API_CLIENT_VERFICATION = "https://server.example/microbank/wap_operator/index.php?act=home&op=verify";

    public static final String API_CLIENT_REPORT = "https://server.example/microbank/wap_operator/index.php?act=home&op=clientReport";

    public static final String API_CLIENT_ASSETS_EVALUATE = "https://server.example/microbank/wap_operator/index.php?act=home&op=assetsEvaluate";

    /**
     * The only address in this block with act=redirect.
     */
    public static final String API_CLIENT_CLIENT_INFO = "https://server.example/microbank/wap_operator/index.php?act=redirect&op=getBackOfficeCreditClientPage";

    /**
     * act=report is shared by this entry, the installment schema entry below and
     * URL_ASSETS_OTHER_SAME.
     */
    public static final String API_CLIENT_CONTRACT_INFO = "https://server.example/microbank/wap_operator/index.php?act=report&op=getReportContractDetail";

    public static final String API_CLIENT_LOAN_INSTALLMENTSCHEMA = "https://server.example/microbank/wap_operator/index.php?act=report&op=loanInstallmentSchema";

    /**
     * Back to act=home with op=addCreditRequest; like every address in this block it already holds
     * "?", so further parameters follow "&".
     */
    public static final String API_CLIENT_ADD_CREDIT_REQUEST = "https://server.example/microbank/wap_operator/index.php?act=home&op=addCreditRequest";

    /**
     * Carries a URL_ prefix like the endpoint constants below, yet it is a page address on the
     * same script as its neighbours, not a path under API_MEMBER_HEAD.
     */
    public static final String URL_ASSETS_OTHER_SAME = "https://server.example/microbank/wap_operator/index.php?act=report&op=showSameAssetSnList";
    /**
     * 初始化
     */
    public static final String URL_INIT = Constants.API_MEMBER_HEAD + "system.config.init.php?";

    /**
     * 版本号更新请求
     */
    public static final String URL_VERSION_UPDATE = Constants.API_MEMBER_HEAD + "app.version.php?app_name=" + "credit_officer";

    /**
     * 用户登陆
     */
    public static final String URL_USER_LOGIN = Constants.API_MEMBER_HEAD + "officer.login.php?";
    /**
     * 基础数据更新
     */
    public static final String URL_BASE_INFO = Constants.API_MEMBER_HEAD + "officer.base.info.php?";
    /**
     * 用户登出
     */
    public static final String URL_USER_LOGOUT = Constants.API_MEMBER_HEAD + "officer.logout.php?";
    /**
     * Built by joining API_MEMBER_HEAD, which ends in "/", with a script name that starts without
     * one, giving .../api/v3/co.get.footprint.list.php? here. The trailing "?" lets a caller
     * append parameters directly.
     */
    public static final String URL_SIGN_IN_LIST = Constants.API_MEMBER_HEAD + "co.get.footprint.list.php?";
    /**
     * Same top-level placement as the list entry above; only the script name differs.
     */
    public static final String URL_SIGN_IN_DETAIL = Constants.API_MEMBER_HEAD + "co.sign.in.footprint.php?";
    /**
     * 地址
     */
    public static final String URL_ADDRESS = Constants.API_MEMBER_HEAD + "system.address.list.php?";
    /**
     * 行业
     */
    public static final String URL_MEMBER_INDUSTRY_LIST = Constants.API_MEMBER_HEAD + "system.industry.list.php?";
    /**
     * Sits directly under v3/ with no folder, unlike the co/ entries below, whose joined path
     * gains a co/ segment after v3/.
     */
    public static final String URL_RECEIVE_ACCOUNTS = Constants.API_MEMBER_HEAD + "system.company.receive.account.php?";
    /**
     * 上传视频
     */
    public static final String URL_VIDEO_INFO_UPLOAD = Constants.API_MEMBER_HEAD + "co/co.videos.add.php?";
    /**
     * 视频列表
     */
    public static final String URL_VIDEO_INFO_LIST = Constants.API_MEMBER_HEAD + "co/co.video.list.php?";
    /**
     * 删除视频
     */
    public static final String URL_VIDEO_INFO_DELETE = Constants.API_MEMBER_HEAD + "co/co.video.delete.php?";
    /**
     * 网络测试
     */
    public static final String URL_TEST_NET = Constants.API_MEMBER_HEAD + "test.network.php?";
    /**
     * 腾讯云上传
     */
    public static final String URL_TENCENT_VIDEO_UPLOAD_SIGN = Constants.API_MEMBER_HEAD + "common/get.tencent.video.client.upload.sign.php";
    /**
     * 上传错误日志
     */
    public static final String UPLOAD_ERROR_LOG = Constants.API_MEMBER_HEAD + "co/add.co.app.log.php";
    /**
     * 上传错误日志
     */
    public static final String URL_UPLOAD_ERROR = Constants.API_MEMBER_HEAD + "co/upload.error.log.php?";
    /**
     * 检测手机号码是否存在
     */
    public static final String URL_PHONE_IS_REGISTERED = Constants.API_MEMBER_HEAD + "phone.is.registered.php?";
    /**
     * 注册获取验证码
     */
    public static final String URL_SIGN_UP_GET_CODE = Constants.API_MEMBER_HEAD + "phone.code.send.php?";

    /**
     * 判断用户输入的验证码是否正确
     */
    public static final String URL_SIGN_UP_JUDGE_CODE = Constants.API_MEMBER_HEAD + "phone.code.verify.php?";
    /**
     * 注册会员
     */
    public static final String URL_SIGN_UP_MEMBER = Constants.API_MEMBER_HEAD + "officer.member.phone.register.php?";
    /**
     * 注册会员(编辑资料)
     */
    public static final String URL_ADD_MEMBER_SIGN_UP_MEMBER = Constants.API_MEMBER_HEAD + "member.edit.register.info.php?";
    /**
     * 会员登陆账号是否存在
     */
    public static final String URL_MEMBER_LOGIN_ACCOUNT_IS_EXIST = Constants.API_MEMBER_HEAD + "member.login_account.is.exist.php?";
    /**
     * 修改co资料：头像
     */
    public static final String URL_EDIT_CO_HEAD = Constants.API_MEMBER_HEAD + "co/user.edit.avator.php?";
    /**
     * 修改co资料：电话
     */
    public static final String URL_EDIT_CO_PHONE = Constants.API_MEMBER_HEAD + "co/user.edit.phone.php?";
    /**
     * 修改co资料：邮箱
     */
    public static final String URL_EDIT_CO_EMAIL = Constants.API_MEMBER_HEAD + "co/user.edit.email.php?";
    /**
     * Sits in the co/ folder; the joined path is .../api/v3/co/user.edit.login.account.php?.
     */
    public static final String URL_EDIT_CO_LOGIN_ACCOUNT = Constants.API_MEMBER_HEAD + "co/user.edit.login.account.php?";
    /**
     * 首页事件状况
     */
    public static final String URL_TASK_NUMBER = Constants.API_MEMBER_HEAD + "officer.get.task.summary.php?";
    /**
     * 绑定ace账号
     */
    public static final String URL_BIND_ACE_CODE = Constants.API_MEMBER_HEAD + "ace.bind.account.start.php?";
    /**
     * 判断ace手机号是否存在
     */
    public static final String URL_IS_ACE_MEMBRE = Constants.API_MEMBER_HEAD + "ace.verify.client.account.php?";
    /**
     * 客户列表
     */
    public static final String URL_GET_CLIENT_HOME_LIST = Constants.API_MEMBER_HEAD + "officer.followed.member.php?";
    /**
     * 联系人列表
     */
    public static final String URL_GET_RELATIVE_LIST = Constants.API_MEMBER_HEAD + "officer.get.member.relative.list.php?";
    /**
     * officer.-prefixed scripts live directly under v3/, with no folder segment.
     */
    public static final String URL_GET_RECEIVE_HISTORY_LIST = Constants.API_MEMBER_HEAD + "officer.get.receive.from.client.list.php?";
    /**
     * Also a top-level officer. script, next to the receive history list above.
     */
    public static final String URL_RECEIVE_LOAN_FROM_CLIENT = Constants.API_MEMBER_HEAD + "officer.receive.loan.from.member.php?";
    /**
     * First entry in the cbc_pms/ folder; the institution and category lists that follow share
     * that folder.
     */
    public static final String URL_GET_PORTFOLIO_CLIENT_LIST = Constants.API_MEMBER_HEAD + "cbc_pms/get.cbc.enquiry.member.list.daily.php?";
    /**
     * 机构拜访列表
     */
    public static final String URL_GET_PORTFOLIO_INSTITUTION_LIST = Constants.API_MEMBER_HEAD + "cbc_pms/get.cbc.institution.list.php?";
    /**
     * Same cbc_pms/ folder; only the script name differs from its neighbours.
     */
    public static final String URL_GET_PORTFOLIO_CATEGORY_LIST = Constants.API_MEMBER_HEAD + "cbc_pms/get.visit.category.list.php?";
    /**
     * 获取机构内用户信息
     */
    public static final String URL_GET_PORTFOLIO_CLIENT_CONTRACT_LIST = Constants.API_MEMBER_HEAD + "cbc_pms/get.cbc.enquiry.member.detail.v1.php?";
    /**
     * 获取机构拜访记录
     */
    public static final String URL_GET_VISIT_RECORD_DETAIL = Constants.API_MEMBER_HEAD + "cbc_pms/get.visit.record.detail.php?";
    /**
     * 提交拜访记录
     */
    public static final String URL_POST_VISIT_DATA = Constants.API_MEMBER_HEAD + "cbc_pms/post.visit.record.php?";
    /**
     * co/ folder; ends with "?" so search parameters can be appended.
     */
    public static final String URL_GET_SEARCH_OFFICER_LIST = Constants.API_MEMBER_HEAD + "co/search.officer.php?";
    /**
     * 获取客户文件列表即客户进度完成列表
     */
    public static final String URL_GET_CLIENT_REQUEST_PAGE_LIST = Constants.API_MEMBER_HEAD + "co/get.member.credit.request.page.list.php?";
    /**
     * The v2 is part of the server path; pointing at another version means editing this string,
     * and readers pick up the change only after recompiling, since the value is inlined.
     */
    public static final String URL_GET_CLIENT_REQUEST_DETAIL = Constants.API_MEMBER_HEAD + "co/get.member.credit.request.detail.v2.php?";
    /**
     * 添加客户文件资产
     */
    public static final String URL_ADD_CLIENT_REQUEST_ASSETS = Constants.API_MEMBER_HEAD + "co/member.credit.request.add.asset.php?";
    /**
     * 删除客户文件图片
     */
    public static final String URL_DELELT_CLIENT_REQUEST_IAMGE = Constants.API_MEMBER_HEAD + "co/member.credit.request.delete.image.php?";
    /**
     * 添加客户文件图片
     */
    public static final String URL_ADD_CLIENT_REQUEST_IMAGE = Constants.API_MEMBER_HEAD + "co/member.credit.request.add.image.php?";
    /**
     * 文件资产删除
     */
    public static final String URL_CLIENT_REQUEST_DELETE_ASSET = Constants.API_MEMBER_HEAD + "co/member.credit.request.delete.asset.php?";
    /**
     * 添加文件资产或添加文件资产图片
     */
    public static final String URL_CLIENT_REQUEST_ADD_ASSETS_AND_IMAGE = Constants.API_MEMBER_HEAD + "co/member.credit.request.add.asset.or.image.php?";
    /**
     * 可选文件资产列表
     */
    public static final String URL_CLIENT_GET_ASSET_SELECT_LIST = Constants.API_MEMBER_HEAD + "co/get.member.asset.list.v3.php?";
    /**
     * Paired with URL_CANCEL_CLIENT_REQUEST_TO_AUDIT just below; the two script names differ only
     * by the word cancel.
     */
    public static final String URL_SUBMIT_CLIENT_REQUEST_TO_AUDIT = Constants.API_MEMBER_HEAD + "co/member.credit.request.submit.to.audit.php?";
    /**
     * 取消文件审核
     */
    public static final String URL_CANCEL_CLIENT_REQUEST_TO_AUDIT = Constants.API_MEMBER_HEAD + "co/member.credit.request.cancel.submit.to.audit.php?";
    /**
     * Despite the CLIENT_REQUEST names around it, this script sits directly under v3/ with an
     * officer. prefix, not in co/.
     */
    public static final String URL_CHANGE_CLIENT_REQUEST = Constants.API_MEMBER_HEAD + "officer.edit.member.credit.request.php?";
    /**
     * 修改客户文件贷款类型之类目列表
     */
    public static final String URL_CHANGE_CLIENT_GET_LOAN_CATEGORY_LIST = Constants.API_MEMBER_HEAD + "co/get.member.loan.category.list.php?";
    /**
     * co/ folder, unlike URL_CHANGE_CLIENT_REQUEST just above.
     */
    public static final String URL_GET_CLIENT_REQUEST = Constants.API_MEMBER_HEAD + "co/get.member.credit.request.setting.info.php?";
    /**
     * 获取客户协助材料文件
     */
    public static final String URL_GET_DOCUMENT_LIST = Constants.API_MEMBER_HEAD + "co/get.client.document.required.help.php?";
    /**
     * 获取待办事项数量
     */
    public static final String URL_GET_MAIN_MENU_ITEM_NUMBER = Constants.API_MEMBER_HEAD + "co/get.main.menu.item.number.php?";
    /**
     * Uses the credit_request/ folder, while the asset counterpart on the next line is a top-level
     * officer. script; the two share no prefix.
     */
    public static final String URL_GET_MEMBER_ADD_REQUEST_RELATIVE_PAGE_DATA = Constants.API_MEMBER_HEAD + "credit_request/get.member.add.request.relative.page.data.php?";
    /**
     * Top-level officer. script; see the relative counterpart above for the other folder.
     */
    public static final String URL_GET_MEMBER_ADD_REQUEST_ASSET_PAGE_DATA = Constants.API_MEMBER_HEAD + "officer.get.member.add.request.asset.page.data.php?";
    /**
     * Get and submit pair for fingerprint collection, differing only in the leading verb of the
     * script name.
     */
    public static final String URL_COLLECT_FINGERPRINT_LIST = Constants.API_MEMBER_HEAD + "co/get.member.collect.fingerprint.by.co.php?";
    public static final String URL_SUBMIT_COLLECT_FINGERPRINT = Constants.API_MEMBER_HEAD + "co/submit.member.collect.fingerprint.by.co.php?";
    /**
     * 获取员工列表
     */
    public static final String URL_GET_STAFF_LIST = Constants.API_MEMBER_HEAD + "co/get.co.list.php?";
    /**
     * Same string as URL_GET_STAFF_LIST above; they are separate constants, so editing one leaves
     * the other on the old path.
     */
    public static final String URL_GET_CO_LIST = Constants.API_MEMBER_HEAD + "co/get.co.list.php?";
    /**
     * co/ folder, next to the officer list entry.
     */
    public static final String URL_GET_BRANCH_LIST = Constants.API_MEMBER_HEAD + "co/get.branch.list.php?";
    /**
     * co/ folder; ends with "?" for appended parameters.
     */
    public static final String URL_ACTIVATE_STATE = Constants.API_MEMBER_HEAD + "co/get.member.activate.list.state.php?";
    /**
     * 获取家庭情况数据
     */
    public static final String URL_GET_FAMILY_SURVEY = Constants.API_MEMBER_HEAD + "co/get.member.family.summary.data.php?";
    /**
     * Lists social surveys; the matching add entry is URL_MEMBER_ADD_SOCIAL_SURVEY further down.
     */
    public static final String URL_GET_MEMBER_SOCIAL_SURVEY_LIST = Constants.API_MEMBER_HEAD + "co/get.member.social.survey.list.php?";
    /**
     * 家庭成员信息提交
     */
    public static final String URL_ADD_FAMILY_MEMBERS = Constants.API_MEMBER_HEAD + "co/member.family.members.add.php?";
    /**
     * 删除家庭成员
     */
    public static final String URL_DELETE_FAMILY_MEMBERS = Constants.API_MEMBER_HEAD + "co/delete.member.family.member.php?";
    /**
     * 添加家庭成员随访图片
     */
    public static final String URL_ADD_FAMILY_INDOOR_IMAGE = Constants.API_MEMBER_HEAD + "co/member.family.image.add.php?";
    /**
     * 删除家庭成员随访图片
     */
    public static final String URL_DELETE_FAMILY_INDOOR_IMAGE = Constants.API_MEMBER_HEAD + "co/delete.member.family.image.php?";
    /**
     * 添加交通工具
     */
    public static final String URL_ADD_FAMILY_TRANSPORT = Constants.API_MEMBER_HEAD + "co/member.family.transport.add.php?";
    /**
     * 删除交通工具
     */
    public static final String URL_DELETE_FAMILY_TRANSPORT = Constants.API_MEMBER_HEAD + "co/delete.member.family.transport.php?";
    /**
     * 编辑交通工具
     */
    public static final String URL_EDIT_FAMILY_TRANSPORT = Constants.API_MEMBER_HEAD + "co/edit.member.family.transport.info.php?";
    /**
     * 获取家庭成员详情
     */
    public static final String URL_GET_FAMILY_MEMBER_DETAIL = Constants.API_MEMBER_HEAD + "co/get.family.member.detail.info.php?";
    /**
     * 编辑家庭成员基本信息
     */
    public static final String URL_EDIT_FAMILY_MEMBERS_BASIC_INFO = Constants.API_MEMBER_HEAD + "co/edit.member.family.member.info.php?";
    /**
     * 添加家庭成员工作经历
     */
    public static final String URL_ADD_FAMILY_MEMBERS_WORK_EXPERIENCE = Constants.API_MEMBER_HEAD + "co/add.family.member.work.php?";
    /**
     * 编辑家庭成员工作经历
     */
    public static final String URL_EDIT_FAMILY_MEMBERS_WORK_EXPERIENCE = Constants.API_MEMBER_HEAD + "co/edit.family.member.work.php?";
    /**
     * 删除家庭成员工作经历
     */
    public static final String URL_DELETE_FAMILY_MEMBERS_WORK_EXPERIENCE = Constants.API_MEMBER_HEAD + "co/delete.family.member.work.php?";
    /**
     * 添加家庭成员教育经历
     */
    public static final String URL_ADD_FAMILY_MEMBERS_EDUCATION = Constants.API_MEMBER_HEAD + "co/add.family.member.education.php?";
    /**
     * 编辑家庭成员教育经历
     */
    public static final String URL_EDIT_FAMILY_MEMBERS_EDUCATION = Constants.API_MEMBER_HEAD + "co/edit.family.member.education.php?";
    /**
     * 删除家庭成员教育经历
     */
    public static final String URL_DELETE_FAMILY_MEMBERS_EDUCATION = Constants.API_MEMBER_HEAD + "co/delete.family.member.education.php?";
    /**
     * 添加家庭成员图片
     */
    public static final String URL_ADD_FAMILY_MEMBERS_IMAGE = Constants.API_MEMBER_HEAD + "co/add.family.member.image.php?";
    /**
     * 删除家庭成员图片
     */
    public static final String URL_DELETE_FAMILY_MEMBERS_IMAGE = Constants.API_MEMBER_HEAD + "co/delete.family.member.image.php?";
    /**
     * trace_log/ folder; the list entry on the next line and the detail-params entry below share
     * it.
     */
    public static final String URL_GET_SUPPORT_TASK_SEARCH_ITEM = Constants.API_MEMBER_HEAD + "trace_log/get.support.task.search.item.php?";
    /**
     * Same trace_log/ folder; the script is get.support.task.list.
     */
    public static final String URL_GET_SUPPORT_TASK_ITEM = Constants.API_MEMBER_HEAD + "trace_log/get.support.task.list.php?";
    /**
     * 获取辅助订单必要参数
     */
    public static final String URL_GET_SUPPORT_TASK_DETAIL_PARAMS = Constants.API_MEMBER_HEAD + "trace_log/check.support.task.detail.params.php?";
    /**
     * 新增社交调查表
     */
    public static final String URL_MEMBER_ADD_SOCIAL_SURVEY = Constants.API_MEMBER_HEAD + "co/member.social.survey.add.php?";
    /**
     * member_co/ folder, which is a different server path from co/.
     */
    public static final String URL_ASSETS_LIST_PAGE = Constants.API_MEMBER_HEAD + "member_co/get.member.assets.page.list.php?";
    /**
     * The v2 in the script name is part of the path; this constant alone decides which version is
     * called.
     */
    public static final String URL_ASSETS_ADD = Constants.API_MEMBER_HEAD + "co/submit.member.asset.cert.v2.php?";
    /**
     * co/ folder; adds survey information to a member asset.
     */
    public static final String URL_SUB_ASSETS_RESEARCH = Constants.API_MEMBER_HEAD + "co/member.asset.add.survey.info.php?";
    /**
     * 添加图片到图片库
     */
    public static final String URL_ADD_ASSETS_LIB_IMAGE = Constants.API_MEMBER_HEAD + "co/user.picture.lib.add.image.asset.php?";
    public static final String URL_ADD_ASSETS_OTHRT_IMAGE = Constants.API_MEMBER_HEAD + "co/member.asset.add.extend.image.php?";
    //拷贝资产到其他人
    public static final String URL_COPY_MEMBER_ASSETS = Constants.API_MEMBER_HEAD + "co/member.asset.copy.php?";
    /**
     * 删除图片库图片
     */
    public static final String URL_DELETE_ASSETS_LIB_IMAGE = Constants.API_MEMBER_HEAD + "co/user.picture.lib.delete.image.php?";
    /**
     * 删除整个组图片
     */
    public static final String URL_DELETE_ASSETS_LIB_GROUP_IMAGE = Constants.API_MEMBER_HEAD + "co/user.picture.lib.delete.group.image.php?";
    /**
     * co/ folder; the next entry deletes through a top-level officer. script instead.
     */
    public static final String URL_DELETE_ASSETS_IMG = Constants.API_MEMBER_HEAD + "co/member.asset.image.delete.php?";
    /**
     * Top-level officer. script, with no folder segment.
     */
    public static final String URL_DELETE_MEMBER_ASSETS_FILE = Constants.API_MEMBER_HEAD + "officer.delete.member.asset.php?";
    /**
     * 资产地址编辑
     */
    public static final String URL_EDIT_ASSETS_ADDRESS = Constants.API_MEMBER_HEAD + "co/edit.member.asset.address.php?";
    /**
     * Not the same path as URL_EDIT_ASSETS_ADDRESS above: that one calls
     * edit.member.asset.address, this one co.edit.asset.address.
     */
    public static final String URL_EDIT_ASSET_ADDRESS = Constants.API_MEMBER_HEAD + "co/co.edit.asset.address.php?";
    /**
     * 提交资产地址到商圈对应地址
     */
    public static final String URL_SUBMIT_ASSET_BUSINESS_ADDRESS = Constants.API_MEMBER_HEAD + "co/co.edit.asset.address.by.business.php?";
    /**
     * Read counterpart of URL_SUBMIT_ASSET_BUSINESS_ADDRESS just above, in the same co/ folder.
     */
    public static final String URL_GET_ASSET_BUSINESS_ADDRESS_LIST = Constants.API_MEMBER_HEAD + "co/co.get.asset.address.detail.by.business.php?";
    /**
     * co/ folder; lists extended address entries for an asset.
     */
    public static final String URL_GET_ASSET_ADDRESS_EXTEND_LIST = Constants.API_MEMBER_HEAD + "co/co.get.asset.address.extend.list.php?";
    /**
     * Top-level officer. script, unlike the co/ address entries just above.
     */
    public static final String URL_SUB_ASSETS_EVALUATE = Constants.API_MEMBER_HEAD + "officer.submit.member.assets.evaluate.php?";
    /**
     * 客户文件评估历史表
     */
    public static final String URL_GET_MEMBER_EVALUATE_HISTORY_LIST = Constants.API_MEMBER_HEAD + "officer.get.member.asset.evaluate.history.php?";
    /**
     * 客户文件资产列表
     */
    public static final String URL_ALL_ASSETS_LIST = Constants.API_MEMBER_HEAD + "officer.get.member.assets.list.php?";
    /**
     * 更新资产状态
     */
    public static final String URL_UPDATE_MEMBER_ASSETS_STATE = Constants.API_MEMBER_HEAD + "officer.update.member.asset.state.php?";
    /**
     * 添加担保人
     */
    public static final String URL_ADD_GUARANTEE = Constants.API_MEMBER_HEAD + "co/member.credit.request.add.relative.v2.php?";
    /**
     * Get and submit pair for contract code info; both sit in co/ with an officer. prefix inside
     * the script name.
     */
    public static final String URL_CUSTOM_CONTRACT_DETAIL = Constants.API_MEMBER_HEAD + "co/officer.get.member.credit.request.contract.code.info.php?";
    public static final String URL_SUBMIT_CUSTOM_CONTRACT_EDIT = Constants.API_MEMBER_HEAD + "co/officer.submit.credit.request.contract.code.php?";
    /**
     * Named GET, and its pair below is named SUBMIT, though the script it calls is
     * edit.credit.request.mortgage.asset.
     */
    public static final String URL_GET_REQUEST_MORTGAGE_ASSET = Constants.API_MEMBER_HEAD + "co/get.credit.request.mortgage.asset.php?";
    public static final String URL_SUBMIT_REQUEST_ASSET_SELECT = Constants.API_MEMBER_HEAD + "co/edit.credit.request.mortgage.asset.php?";
    /**
     * Add and edit pair for promotions in co/.
     */
    public static final String URL_ADD_NEW_PROMOTION = Constants.API_MEMBER_HEAD + "co/client.promotion.add.new.php?";
    public static final String URL_EDIT_PROMOTION = Constants.API_MEMBER_HEAD + "co/client.promotion.edit.info.php?";
    /**
     * co/ folder; submits a member custom code.
     */
    public static final String URL_EDIT_CUSTOM_CODE_INFO = Constants.API_MEMBER_HEAD + "co/officer.submit.member.custom.code.php?";
    /**
     * 客户的合同列表
     */
    public static final String URL_GET_CUSTOM_CONTRACT_LIST = Constants.API_MEMBER_HEAD + "co/officer.get.member.credit.request.contract.code.list.php?";
    /**
     * 超期客户合同
     */
    public static final String URL_GET_CONTRACT_OVERDUE_LIST = Constants.API_MEMBER_HEAD + "officer.get.overdue.contract.list.info.php?";
    /**
     * Read counterpart of URL_EDIT_CUSTOM_CODE_INFO above.
     */
    public static final String URL_GET_CUSTOM_CODE_INFO = Constants.API_MEMBER_HEAD + "co/officer.get.member.custom.code.info.php?";
    /**
     * co/ folder; submits a relative profile certificate.
     */
    public static final String URL_SUB_GUARANTEE_FILE = Constants.API_MEMBER_HEAD + "co/member.relative.profile.cert.submit.php?";
    /**
     * Top-level officer. script returning member detail info.
     */
    public static final String URL_GET_MEMBER_BASE_INFO = Constants.API_MEMBER_HEAD + "officer.get.member.detail.info.php?";
    /**
     * Top-level officer. script; URL_GET_TELLER_LIST further down uses the same officer. prefix.
     */
    public static final String URL_TRANSFER_TO_TELLER = Constants.API_MEMBER_HEAD + "officer.transfer.to.teller.submit.php?";
    /**
     * co/ folder; edits client address map info.
     */
    public static final String URL_UPLOAD_MEMBER_REDIDENCE_ADDRESS_LOCATION = Constants.API_MEMBER_HEAD + "co/edit.client.address.map.info.php?";
    /**
     * 资产关联
     */
    public static final String URL_EDIT_MEMBER_ASSETS_RELATIVE = Constants.API_MEMBER_HEAD + "co/edit.member.asset.relative.php?";
    /**
     * Submit uses a co/ v2 script, while the get on the next line uses a top-level officer.
     * script.
     */
    public static final String URL_SUB_MEMBER_IMCOME_BUSSINESS_INFO = Constants.API_MEMBER_HEAD + "co/submit.member.income.business.v2.php?";
    public static final String URL_GET_MEMBER_IMCOME_BUSSINESS_INFO = Constants.API_MEMBER_HEAD + "officer.get.last.member.income.business.research.php?";
    /**
     * co/ folder delete, beside the officer. scripts around it.
     */
    public static final String URL_DELETE_MEMBER_INCOME_BUSINESS = Constants.API_MEMBER_HEAD + "co/member.income.business.delete.php?";
    /**
     * Top-level officer. script for business scenes.
     */
    public static final String URL_GET_MEMBER_BUSINESS_SCENE = Constants.API_MEMBER_HEAD + "officer.get.member.business.scene.php?";
    public static final String URL_UPLOAD_BUSINESS = Constants.API_MEMBER_HEAD + "officer.submit.member.business.scene.php?";
    /**
     * Same string as URL_DELETE_BUSINESS_PIC on the next line; two constants, one path.
     */
    public static final String URL_DELETE_MEMBER_BUSINESS_SCENE = Constants.API_MEMBER_HEAD + "officer.delete.business.scene.php?";
    public static final String URL_DELETE_BUSINESS_PIC = Constants.API_MEMBER_HEAD + "officer.delete.business.scene.php?";
    /**
     * 获取客户居住地址
     */
    public static final String URL_GET_MEMBER_REDIDENCE = Constants.API_MEMBER_HEAD + "officer.get.member.residence.place.php?";
    /**
     * co/ folder; the residence address history.
     */
    public static final String URL_GET_MEMBER_REDIDENCE_ADDRESS_HISTOEY = Constants.API_MEMBER_HEAD + "co/get.client.residence.address.history.php?";
    /**
     * Top-level officer. edit script, beside the co/ history entry above.
     */
    public static final String URL_UPLOAD_MEMBER_REDIDENCE_ADDRESS = Constants.API_MEMBER_HEAD + "officer.edit.member.residence.place.php?";
    /**
     * Same string as URL_GET_MEMBER_REDIDENCE above; separate constants, so editing one does not
     * change the other.
     */
    public static final String URL_GET_MEMBER_REDIDENCE_ADDRESS = Constants.API_MEMBER_HEAD + "officer.get.member.residence.place.php?";
    /**
     * co/ folder; edits a residence image.
     */
    public static final String URL_EDIT_MEMBER_RESIDENCE_IMAGE = Constants.API_MEMBER_HEAD + "co/edit.member.residence.place.image.php?";
    /**
     * Same string as URL_GET_INCOME_SALARY_LIST further down.
     */
    public static final String URL_GET_MEMBER_INCOME_SALARY_LIST = Constants.API_MEMBER_HEAD + "officer.get.last.member.income.salary.php?";
    /**
     * v2 submit in co/, while the delete on the next line is a top-level officer. script.
     */
    public static final String URL_SUB_MEMBER_INCOME_SALARY = Constants.API_MEMBER_HEAD + "co/submit.member.income.salary.v2.php?";
    public static final String URL_DELETE_INCOME_SALARY = Constants.API_MEMBER_HEAD + "officer.delete.member.income.salary.php?";
    /**
     * 添加INTEREST FEE
     */
    public static final String URL_ADD_INTEREST_FEE = Constants.API_MEMBER_HEAD + "co/credit.request.add.ifc.php?";
    /**
     * 编辑INTEREST FEE
     */
    public static final String URL_EDIT_INTEREST_FEE = Constants.API_MEMBER_HEAD + "co/credit.request.edit.ifc.php?";
    /**
     * 删除INTEREST FEE
     */
    public static final String URL_DELETE_INTEREST_FEE = Constants.API_MEMBER_HEAD + "co/credit.request.delete.ifc.php?";
    /**
     * co/ folder ifc list; the next entry lists custom codes in credit_request/ instead.
     */
    public static final String URL_GET_INTEREST_FEE_TYPE = Constants.API_MEMBER_HEAD + "co/credit.request.ifc.list.php?";
    public static final String URL_GET_INTEREST_FEE_TYPE_CUSTOM_CODE = Constants.API_MEMBER_HEAD + "credit_request/credit.request.ifc.custom.code.list.php?";
    /**
     * co/ folder; edits an asset grade star.
     */
    public static final String URL_EDIT_ASSET_STAR = Constants.API_MEMBER_HEAD + "co/edit.asset.grade.star.php?";
    /**
     * Ends without "?", so a caller appending query parameters must add the separator itself.
     */
    public static final String URL_GUARANTEE_CERT_FILE = Constants.API_MEMBER_HEAD + "co/member.relative.get.profile.result.by.type.php";
    /**
     * co/ folder; gets relative profile cert types.
     */
    public static final String URL_GUARANTEE_FILE = Constants.API_MEMBER_HEAD + "co/get.member.relative.profile.cert.type.php?";
    public static final String URL_GUARANTEE_FILE_DETAIL = Constants.API_MEMBER_HEAD + "co/member.relative.detail.info.php?";
    /**
     * Top-level officer. script listing member industries.
     */
    public static final String URL_GET_MEMBER_INCOME_BUSINESS_LIST = Constants.API_MEMBER_HEAD + "officer.get.member.industry.list.php?";
    /**
     * co/ folder; fetches data for adding an income business entry.
     */
    public static final String URL_ADD_MEMBER_INCOME_BUSINESS_INFO = Constants.API_MEMBER_HEAD + "co/get.member.income.business.add.data.php?";
    public static final String URL_EDIT_MEMBER_INCOME_BUSINESS_INFO = Constants.API_MEMBER_HEAD + "co/get.member.income.business.research.detail.php?";
    /**
     * v2 edit in co/; the address edit on the next line has no version in its name.
     */
    public static final String URL_EDIT_MEMBER_INCOME_SALARY = Constants.API_MEMBER_HEAD + "co/edit.member.income.salary.v2.php?";
    public static final String URL_EDIT_MEMBER_INCOME_SALARY_ADDRESS = Constants.API_MEMBER_HEAD + "co/edit.member.income.salary.address.php?";
    /**
     * Same string as URL_GET_MEMBER_INCOME_SALARY_LIST above.
     */
    public static final String URL_GET_INCOME_SALARY_LIST = Constants.API_MEMBER_HEAD + "officer.get.last.member.income.salary.php?";
    /**
     * co/ folder; edits a business address.
     */
    public static final String URL_EDIT_MEMBER_INCOME_BUSINESS_ADDRESS = Constants.API_MEMBER_HEAD + "co/edit.member.business.address.php?";
    /**
     * 获取文件列表
     */
    public static final String URL_PERSONAL_FILE_LIST = Constants.API_MEMBER_HEAD + "co/get.member.personal.cert.result.php?";
    /**
     * 提交文件
     */
    public static final String URL_PERSONAL_FILE_ADD = Constants.API_MEMBER_HEAD + "co/submit.member.profile.cert.v2.php?";
    /**
     * Asset survey entries in co/: list, add, detail, image add and delete, and survey delete
     * follow.
     */
    public static final String URL_GET_ASSET_SURVEY_LIST = Constants.API_MEMBER_HEAD + "co/member.asset.social.survey.list.php?";
    /**
     * Named UPDATE, but the script it calls is member.asset.social.survey.add.
     */
    public static final String URL_UPDATE_ASSET_SURVEY = Constants.API_MEMBER_HEAD + "co/member.asset.social.survey.add.php?";
    /**
     * co/ folder; detail data for asset research.
     */
    public static final String URL_GET_ASSET_SURVEY_DETAIL = Constants.API_MEMBER_HEAD + "co/get.credit.request.asset.research.data.php?";
    /**
     * Add and delete pair for asset research images, differing only in the leading verb.
     */
    public static final String URL_ADD_ASSET_SURVEY_IMAGE = Constants.API_MEMBER_HEAD + "co/add.credit.request.asset.research.image.php?";
    public static final String URL_DELETE_ASSET_SURVEY_IMAGE = Constants.API_MEMBER_HEAD + "co/delete.credit.request.asset.research.image.php?";
    /**
     * Deletes a whole survey, not a single image like the entry above.
     */
    public static final String URL_DELETE_ASSET_SURVEY = Constants.API_MEMBER_HEAD + "co/member.asset.social.survey.delete.php?";
    /**
     * co/ folder; changes the login password by account.
     */
    public static final String URL_CHANGE_PASSWORD = Constants.API_MEMBER_HEAD + "co/change.login.password.by.account.php?";
    /**
     * 添加跟进
     */
    public static final String URL_ADD_FOLLOW_UP = Constants.API_MEMBER_HEAD + "co/loan.follow.up.log.add.php?";
    /**
     * Submit-for-audit entry for follow-up logs, next to the add entry above.
     */
    public static final String URL_SUBMIT_FOLLOW_UP = Constants.API_MEMBER_HEAD + "co/loan.follow.up.log.submit.audit.php?";
    /**
     * co/ folder; lists follow-up logs.
     */
    public static final String URL_GET_FOLLOW_UP_LIST = Constants.API_MEMBER_HEAD + "co/get.loan.follow.up.log.list.php?";
    /**
     * 跟进详情
     */
    public static final String URL_GET_FOLLOW_UP_DETAIL = Constants.API_MEMBER_HEAD + "co/get.loan.follow.up.log.detail.php?";
    /**
     * 删除跟进图片
     */
    public static final String URL_DELETE_FOLLOW_UP_PIC = Constants.API_MEMBER_HEAD + "co/loan.follow.up.log.image.delete.php?";
    /**
     * co/ folder; submits overdue contract dun info.
     */
    public static final String URL_SUBMIT_OVERDUE_LOG = Constants.API_MEMBER_HEAD + "co/submit.overdue.contract.dun.info.php?";
    /**
     * 逾期
     */
    public static final String URL_GET_OVERDUE_LIST = Constants.API_MEMBER_HEAD + "co/get.check.overdue.list.php?";
    /**
     * 逾期log列表
     */
    public static final String URL_GET_OVERDUE_LOG_LIST_SEARCH = Constants.API_MEMBER_HEAD + "co/get.overdue.task.log.list.php?";
    /**
     * List of old write-offs; the detail and submit entries that follow share the write.off.old
     * wording.
     */
    public static final String URL_GET_OLD_WRITE_OFF_LIST = Constants.API_MEMBER_HEAD + "co/get.check.write.off.old.list.php?";
    /**
     * 旧合同核销
     */
    public static final String URL_GET_OLD_WRITE_OFF_DETAIL = Constants.API_MEMBER_HEAD + "co/get.check.write.off.old.detail.php?";
    /**
     * 旧合同核销
     */
    public static final String URL_SUBMIT_OLD_WRITE_OFF_DETAIL_INFO = Constants.API_MEMBER_HEAD + "co/submit.write.off.old.info.php?";
    /**
     * Current write-off list and, on the next line, its detail; the old write-off entries use the
     * separate write.off.old scripts.
     */
    public static final String URL_GET_WRITE_OFF_LIST = Constants.API_MEMBER_HEAD + "co/get.check.write.off.list.php?";
    /**
     * co/ folder; detail of a current write-off.
     */
    public static final String URL_GET_WRITE_OFF_DETAIL = Constants.API_MEMBER_HEAD + "co/get.check.write.off.detail.php?";
    /**
     * 提交核销
     */
    public static final String URL_SUBMIT_WRITE_OFF_DETAIL_INFO = Constants.API_MEMBER_HEAD + "co/submit.write.off.contract.info.php?";
    /**
     * 掉期
     */
    public static final String URL_GET_FALLING_DUE_LIST = Constants.API_MEMBER_HEAD + "co/get.check.falling.due.list.php?";
    /**
     * 掉期详情
     */
    public static final String URL_GET_FALLING_DUE_DETAIL = Constants.API_MEMBER_HEAD + "co/get.check.falling.due.detail.php?";
    /**
     * 提交掉期log
     */
    public static final String URL_SUBMIT_FALLING_DUE_LOG = Constants.API_MEMBER_HEAD + "co/submit.falling.due.trace.log.php?";
    /**
     * 掉期log列表
     */
    public static final String URL_GET_FALLING_DUE_LOG_LIST = Constants.API_MEMBER_HEAD + "co/get.check.falling.due.trace.log.list.php?";
    /**
     * co/ folder; detail of a falling-due trace log.
     */
    public static final String URL_GET_FALLING_DUE_LOG_DETAIL = Constants.API_MEMBER_HEAD + "co/get.check.falling.due.trace.log.detail.php?";
    /**
     * History and detail of current write-off logs.
     */
    public static final String URL_GET_WRITE_OFF_LOG_HISTORY = Constants.API_MEMBER_HEAD + "co/get.write.off.contract.log.list.php?";
    public static final String URL_GET_WRITE_OFF_LOG_DETAIL = Constants.API_MEMBER_HEAD + "co/get.write.off.contract.log.detail.php?";
    /**
     * History of old write-off logs, in the write.off.old family.
     */
    public static final String URL_GET_OLD_WRITE_OFF_LOG_HISTORY = Constants.API_MEMBER_HEAD + "co/get.write.off.old.log.list.php?";
    /**
     * Add entries for current and, on the next line, old write-off trace logs.
     */
    public static final String URL_ADD_WRITE_OFF_LOG = Constants.API_MEMBER_HEAD + "co/submit.write.off.contract.trace.log.php?";
    public static final String URL_ADD_OLD_WRITE_OFF_LOG = Constants.API_MEMBER_HEAD + "co/submit.write.off.old.trace.log.php?";
    /**
     * co/ folder; detail of an old write-off log.
     */
    public static final String URL_GET_OLD_WRITE_OFF_LOG_DETAIL = Constants.API_MEMBER_HEAD + "co/get.write.off.old.log.detail.php?";
    /**
     * co/ folder; overdue detail, beside the overdue log detail below.
     */
    public static final String URL_GET_OVERDUE_DETAIL = Constants.API_MEMBER_HEAD + "co/get.check.overdue.detail.php?";
    /**
     * co/ folder; overdue dun log detail.
     */
    public static final String URL_GET_OVERDUE_LOG_DETAIL = Constants.API_MEMBER_HEAD + "co/get.overdue.dun.log.detail.php?";
    /**
     * trace_log/ folder; search items shared by falling-due and overdue.
     */
    public static final String URL_GET_OVERDUE_FALLING_DETAIL = Constants.API_MEMBER_HEAD + "trace_log/get.falling.and.overdue.search.item.php?";
    /**
     * Ends without "?", like the list entry on the next line, so query parameters need the
     * separator added by the caller.
     */
    public static final String URL_GET_AUDIT_TRACKING_HISTORY_LOG_DETAIL = Constants.API_MEMBER_HEAD + "trace_log/get.audit.tracking.history.log.detail.php";
    public static final String URL_GET_AUDIT_TRACKING_HISTORY_LOG_LIST = Constants.API_MEMBER_HEAD + "trace_log/get.audit.tracking.history.log.list.php";
    /**
     * Loan request register entries in co/: list, detail, add, edit info, image and business,
     * delete and submit follow.
     */
    public static final String URL_TASK_REQUEST_REGISTER_LIST = Constants.API_MEMBER_HEAD + "co/co.get.loan.request.register.list.php?";
    public static final String URL_TASK_REQUEST_REGISTER_DETAIL = Constants.API_MEMBER_HEAD + "co/co.get.loan.request.register.detail.php?";
    /**
     * co/ folder; adds a loan request register.
     */
    public static final String URL_TASK_ADD_REQUEST_REGISTER = Constants.API_MEMBER_HEAD + "co/co.add.loan.request.register.php?";
    public static final String URL_TASK_EDIT_REQUEST_REGISTER = Constants.API_MEMBER_HEAD + "co/co.edit.loan.request.register.info.php?";
    /**
     * Image and business edits of a register are separate scripts from the info edit above.
     */
    public static final String URL_TASK_EDIT_REQUEST_REGISTER_IMAGE = Constants.API_MEMBER_HEAD + "co/co.edit.loan.request.register.image.php?";
    public static final String URL_TASK_EDIT_REQUEST_REGISTER_OCCUPATION = Constants.API_MEMBER_HEAD + "co/co.edit.loan.request.register.business.php?";
    /**
     * co/ folder; deletes a request register.
     */
    public static final String URL_TASK_DELETE_REQUEST_REGISTER = Constants.API_MEMBER_HEAD + "co/co.delete.request.register.php?";
    /**
     * co/ folder; submits a new request register.
     */
    public static final String URL_TASK_SUBMIT_NEW_REQUEST_REGISTER = Constants.API_MEMBER_HEAD + "co/co.submit.request.register.php?";
    /**
     * Named V2 but calls the v3 script, and holds the same string as URL_RELATIVR_ADD_GUARANTEE on
     * the next line.
     */
    public static final String URL_RELATIVE_ADD_GUARANTEE_V2 = Constants.API_MEMBER_HEAD + "co/member.relative.add.v3.php?";
    public static final String URL_RELATIVR_ADD_GUARANTEE = Constants.API_MEMBER_HEAD + "co/member.relative.add.v3.php?";
    /**
     * Two edit entries for guarantees with different scripts: this one under
     * member.credit.request, the next under member.relative.
     */
    public static final String URL_EDIT_GUARANTEE = Constants.API_MEMBER_HEAD + "co/member.credit.request.edit.relative.v2.php?";
    public static final String URL_EDIT_GUARANTEE_V2 = Constants.API_MEMBER_HEAD + "co/member.relative.edit.info.php?";
    /**
     * co/ folder; deletes a relative.
     */
    public static final String URL_DELETE_GUARANTEE = Constants.API_MEMBER_HEAD + "co/member.relative.delete.php?";
    /**
     * co/ folder; gets the v3 relative list.
     */
    public static final String URL_GET_GUARANTEE_LIST = Constants.API_MEMBER_HEAD + "co/member.relative.get.list.v3.php?";
    /**
     * Named UPDATE, but the script it calls is member.credit.request.add.relative.v3.
     */
    public static final String URL_UPDATE_GUARANTEE_RELATIVE_LIST = Constants.API_MEMBER_HEAD + "co/member.credit.request.add.relative.v3.php?";
    /**
     * 删除联系人
     */
    public static final String URL_REMOVE_GUARANTEE_RELATIVE = Constants.API_MEMBER_HEAD + "co/member.credit.request.remove.relative.v3.php?";
    /**
     * Get and submit pair for relative fingerprint collection.
     */
    public static final String URL_GUARANTEE_COLLECT_FINGERPRINT_LIST = Constants.API_MEMBER_HEAD + "co/get.member.relative.collect.fingerprint.by.co.php?";
    public static final String URL_GUARANTEE_SUBMIT_COLLECT_FINGERPRINT = Constants.API_MEMBER_HEAD + "co/submit.member.relative.collect.fingerprint.by.co.php?";
    /**
     * co/ folder; submits to real estate.
     */
    public static final String URL_SUBMIT_ASSET_TO_REAL_ESTATE = Constants.API_MEMBER_HEAD + "co/member.credit.request.submit.real.estate.php?";

    /**
     * Top-level officer. script listing transfer-to-teller records.
     */
    public static final String URL_GET_TELLER_LIST = Constants.API_MEMBER_HEAD + "officer.get.transfer.to.teller.list.php?";

    /**
     * Top-level officer. script listing branch tellers.
     */
    public static final String URL_GET_BRANCH_TELL_LIST = Constants.API_MEMBER_HEAD + "officer.get.branch.teller.list.php?";

    /**
     * 获取拍摄列表
     */
    public static final String URL_GET_REQUEST_PHOTO_SPEC_LIST = Constants.API_MEMBER_HEAD + "credit_request/get.request.photo.spec.list.php";
    /**
     * 拍摄资料提交
     */
    public static final String URL_SUBMIT_REQUEST_PHOTO = Constants.API_MEMBER_HEAD + "credit_request/submit.request.photo.php";
    /**
     * 获取拍摄资料的详情
     */
    public static final String URL_GET_REQUEST_PHOTO_SPEC_DETAIL = Constants.API_MEMBER_HEAD + "credit_request/get.request.photo.spec.detail.php";

    /**
     * credit_request/ folder, like the photo spec entries just above.
     */
    public static final String URL_GET_OLD_LOAN_PAGE_DATA = Constants.API_MEMBER_HEAD + "credit_request/get.member.add.request.old.loan.page.data.php?";

    /**
     * 车辆跟踪 列表
     */
    public static final String URL_GET_VEHICLE_TRACKING_LIST = Constants.API_MEMBER_HEAD + "schedule_task/get.schedule.task.asset.list.php";

    /**
     * 车辆跟踪详情页
     */
    public static final String URL_GET_VEHICLE_TRACKING_DETAIL = Constants.API_MEMBER_HEAD + "schedule_task/get.schedule.task.asset.detail.php?";

    /**
     * schedule_task/ folder, like the vehicle tracking list and detail above.
     */
    public static final String URL_GET_VEHICLE_TRACKING_ADD_LOG_CONFIG = Constants.API_MEMBER_HEAD + "schedule_task/get.vehicle.log.detail.php?";

    /**
     * schedule_task/ folder; adds a vehicle tracking log.
     */
    public static final String URL_SUBMIT_VEHICLE_TRACKING_LOG = Constants.API_MEMBER_HEAD + "schedule_task/add.vehicle.tracking.log.php?";

    /**
     * 车行追踪历史记录 列表
     */
    public static final String URL_GET_VEHICLE_TRACKING_LOG_HISTORY_LIST = Constants.API_MEMBER_HEAD + "schedule_task/get.vehicle.tracking.history.log.list.php?";

    /**
     * 车行追踪历史记录 详情
     */
    public static final String URL_GET_VEHICLE_TRACKING_LOG_DETAIL = Constants.API_MEMBER_HEAD + "schedule_task/get.vehicle.tracking.history.log.detail.php?";

    /**
     * Audit spot check entries in trace_log/: index, list, detail, add page data and submit.
     */
    public static final String URL_GET_AUDIT_SPOT_CHECK_LOG_INDEX = Constants.API_MEMBER_HEAD + "trace_log/get.audit.spot.check.log.index.php?";

    /**
     * trace_log/ folder; the spot check log list.
     */
    public static final String URL_GET_AUDIT_SPOT_CHECK_LOG_LIST = Constants.API_MEMBER_HEAD + "trace_log/get.audit.spot.check.log.list.php?";

    /**
     * trace_log/ folder; the spot check log detail.
     */
    public static final String URL_GET_AUDIT_SPOT_CHECK_LOG_DETAIL = Constants.API_MEMBER_HEAD + "trace_log/get.audit.spot.check.log.detail.php?";

    /**
     * Fetches add-page data; the submit entry on the next line shares the by.list ending.
     */
    public static final String URL_GET_AUDIT_SPOT_CHECK_LOG_ADD_PAGE_DATA_BY_LIST = Constants.API_MEMBER_HEAD + "trace_log/get.audit.spot.check.log.add.page.data.by.list.php?";

    /**
     * trace_log/ folder; submits spot check logs by list.
     */
    public static final String URL_SUBMIT_AUDIT_SPOT_CHECK_LOG_BY_LIST = Constants.API_MEMBER_HEAD + "trace_log/submit.audit.spot.check.log.by.list.php?";

    /**
     * 获取长期跟踪Index
     */
    public static final String URL_GET_ADVANCE_TRACKING_INDEX = Constants.API_MEMBER_HEAD + "/trace_log/get.advance.tracking.report.index.php";

    /**
     * 获取长期跟踪列表
     */
    public static final String URL_GET_ADVANCE_TRACKING_LIST = Constants.API_MEMBER_HEAD + "/trace_log/get.advance.tracking.report.list.php";

    /**
     * 长期跟踪报告详情
     */
    public static final String URL_GET_ADVANCE_TRACKING_DETAIL = Constants.API_MEMBER_HEAD + "/trace_log/get.advance.tracking.report.detail.php";

    /**
     * 长期跟踪合同详情 附件图片
     */
    public static final String URL_GET_ADVANCE_TRACKING_CONTRACT_DETAIL = Constants.API_MEMBER_HEAD + "/trace_log/get.advance.tracking.report.attachment.list.php";

    /**
     * Top-level officer. script; differs from the evaluate history entry above.
     */
    public static final String URL_GET_MEMBER_EVALUATE_LIST = Constants.API_MEMBER_HEAD + "officer.get.member.assets.evaluate.php?";

    /**
     * Plain text tags for an asset address reference type; matching is by exact, case-sensitive
     * text.
     */
    public static final String ASSET_ADDRESS_REF_TYPE_FOUR_LEVEL_ADDRESS = "four_level_address";
    /**
     * Second reference type tag, spelled in lowercase with underscores like the first.
     */
    public static final String ASSET_ADDRESS_REF_TYPE_BUSINESS_LOCATION = "business_location";
    /**
     * 登录密码与交易密码验证
     */
    public static final String URL_VERIFY_LOGIN_PASSWORD = Constants.API_MEMBER_HEAD + "officer.verify.login.password.php?";
    /**
     * 重置登录与交易密码
     */
    public static final String URL_RESET_LOGIN_PASSWORD = Constants.API_MEMBER_HEAD + "officer.edit.login.password.php?";
    /**
     * 设置手势
     */
    public static final String URL_SET_GESTURE_PASSWORD = Constants.API_MEMBER_HEAD + "officer.set.gesture.password.php?";
    /**
     * 设置交易密码
     */
    public static final String URL_SET_TRADING_PASSWORD = Constants.API_MEMBER_HEAD + "officer.set.trading.password.php?";
    /**
     * 忘记手势密码
     */
    public static final String URL_FORGOT_GESTURE_PASSWORD = Constants.API_MEMBER_HEAD + "officer.forgot.gesture.password.php?";
    /**
     * 用户足迹打卡
     */
    public static final String URL_SIGN_IN_LOCATION = Constants.API_MEMBER_HEAD + "co.sign.in.php?";
    /**
     * 用户交易流水
     */
    public static final String URL_GET_OFFICER_FLOW = Constants.API_MEMBER_HEAD + "officer.get.passbook.flow.by.type.php?";
    /**
     * Top-level officer. script for asset detail info.
     */
    public static final String URL_MEMBER_ASSETS_DETAIL = Constants.API_MEMBER_HEAD + "officer.get.member.asset.detail.info.php?";
    /**
     * co/ folder; edits a document lib entry.
     */
    public static final String URL_USER_DOCUMENT_LIB_EDIT = Constants.API_MEMBER_HEAD + "co/user.document.lib.edit.php?";
    /**
     * co/ folder; default fees for a credit request.
     */
    public static final String URL_CREDIT_DEFAULT_FEE = Constants.API_MEMBER_HEAD + "co/get.member.credit.request.fee.default.php?";
    /**
     * 获取图片库列表
     */
    public static final String URL_LIB_PICTURE_LIST = Constants.API_MEMBER_HEAD + "co/user.picture.lib.get.images.php?";
    /**
     * 获取图片库列表(分页)
     */
    public static final String URL_LIB_PICTURE_PAGE_LIST = Constants.API_MEMBER_HEAD + "co/user.picture.lib.get.images.page.list.php?";
    /**
     * 添加图片到图片库
     */
    public static final String URL_LIB_PICTURE_ADD = Constants.API_MEMBER_HEAD + "co/user.picture.lib.add.image.v2.php?";
    /**
     * 删除图片库图片
     */
    public static final String URL_LIB_PICTURE_DELETE = Constants.API_MEMBER_HEAD + "co/user.picture.lib.delete.image.php?";
    /**
     * 获取视频库列表
     */
    public static final String URL_LIB_VIDEO_LIST = Constants.API_MEMBER_HEAD + "co/user.video.lib.get.list.php?";
    /**
     * 添加视频到视频库
     */
    public static final String URL_LIB_VIDEO_ADD = Constants.API_MEMBER_HEAD + "co/user.video.lib.add.php?";
    /**
     * 删除视频库视频
     */
    public static final String URL_LIB_VIDEO_DELETE = Constants.API_MEMBER_HEAD + "co/user.video.lib.delete.php?";
    /**
     * 获取地址库列表
     */
    public static final String URL_LIB_LOCATION_LIST = Constants.API_MEMBER_HEAD + "co/user.location.lib.get.list.php?";
    /**
     * 添加地址到地址库
     */
    public static final String URL_LIB_LOCATION_ADD = Constants.API_MEMBER_HEAD + "co/user.location.lib.add.php?";
    /**
     * 删除地址库地址
     */
    public static final String URL_LIB_LOCATION_DELETE = Constants.API_MEMBER_HEAD + "co/user.location.lib.delete.php?";
    /**
     * 获取信贷文件库列表
     */
    public static final String URL_LIB_GET_DOCUMENT_LIB_LIST = Constants.API_MEMBER_HEAD + "co/user.get.document.lib.list.php?";
    /**
     * 添加信贷文件库
     */
    public static final String URL_LIB_CREDIT_DOCUMENT_LIB = Constants.API_MEMBER_HEAD + "co/user.document.lib.create.php?";
    /**
     * 删除信贷文件库
     */
    public static final String URL_LIB_DELETE_DOCUMENT_LIB = Constants.API_MEMBER_HEAD + "co/user.document.lib.delete.php?";
    /**
     * Ends without "?", unlike the rental entry on the next line, so parameters need the separator
     * added by the caller.
     */
    public static final String URL_MEMBER_ASSET_SIMPLE_INFO = Constants.API_MEMBER_HEAD + "officer.get.member.asset.simple.info.php";
    /**
     * Top-level officer. script; the submit and edit that follow use co/ v2 scripts.
     */
    public static final String URL_GET_CLIENT_ASSETS_RENTAL = Constants.API_MEMBER_HEAD + "officer.get.last.member.asset.rental.research.php?";
    /**
     * 提交租赁验证
     */
    public static final String URL_SUB_CLIENT_ASSETS_RENTAL = Constants.API_MEMBER_HEAD + "co/submit.asset.rental.research.v2.php?";
    /**
     * 编辑租赁验证
     */
    public static final String URL_EDIT_CLIENT_ASSETS_RENTAL = Constants.API_MEMBER_HEAD + "co/edit.asset.rental.research.v2.php?";
    /**
     * 删除租赁验证
     */
    public static final String URL_DELETE_CLIENT_ASSETS_RENTAL = Constants.API_MEMBER_HEAD + "officer.delete.member.asset.rental.research.php?";
    /**
     * 添加延展附件
     */
    public static final String URL_SUB_EXTEND_ATTACHMENT_LIST = Constants.API_MEMBER_HEAD + "co/submit.member.attachment.research.v2.php?";
    /**
     * 编辑延展附件
     */
    public static final String URL_EDIT_EXTEND_ATTACHMENT_LIST = Constants.API_MEMBER_HEAD + "co/edit.member.attachment.research.v2.php?";
    /**
     * 删除延展附件
     */
    public static final String URL_DELETE_EXTEND_ATTACHMENT = Constants.API_MEMBER_HEAD + "officer.delete.member.attachment.php?";
    /**
     * 延展附件列表
     */
    public static final String URL_GET_EXTEND_ATTACHMENT_LIST = Constants.API_MEMBER_HEAD + "officer.get.member.attachment.list.php?";
    /**
     * member_co/ folder; base info list for member addresses.
     */
    public static final String URL_GET_BASE_INFO_LIST = Constants.API_MEMBER_HEAD + "member_co/get.member.address.all.base.info.list.php?";
    /**
     * Top-level officer. script returning member cert results.
     */
    public static final String URL_MEMBER_CRWDIT_LIST = Constants.API_MEMBER_HEAD + "officer.get.member.cert.result.php?";
    /**
     * List and detail pair for promotions in co/.
     */
    public static final String URL_GET_PROMOTION_LIST = Constants.API_MEMBER_HEAD + "co/client.promotion.get.list.php?";
    public static final String URL_GET_PROMOTION_DETAIL = Constants.API_MEMBER_HEAD + "co/client.promotion.get.detail.info.php?";
    /**
     * Top-level officer. search; the paged search below uses member_co/ instead.
     */
    public static final String URL_SEARCH_MEMBER = Constants.API_MEMBER_HEAD + "officer.search.member.php?";
    /**
     * CO获取客户列表
     */
    public static final String URL_SEARCH_MEMBER_PAGE = Constants.API_MEMBER_HEAD + "member_co/search.member.page.php?";
    /**
     * co/ folder; member cert history.
     */
    public static final String URL_PERSONAL_FILE_HISTORY = Constants.API_MEMBER_HEAD + "co/get.member.cert.history.php?";
    /**
     * Top-level officer. script; a paged asset list.
     */
    public static final String URL_GET_MEMBER_ASSET_LIST_PAGE = Constants.API_MEMBER_HEAD + "officer.get.member.asset.list.page.php?";
    /**
     * MOU entries run from here through URL_DELETE_MOU_ATTACHMENT, all in member_co/, each ending
     * in "?".
     */
    public static final String URL_GET_MOU_INDEX_DATA = Constants.API_MEMBER_HEAD + "member_co/get.mou.index.data.php?";
    public static final String URL_GET_MOU_HISTORY_INDEX_DATA = Constants.API_MEMBER_HEAD + "member_co/get.mou.history.index.data.php?";
    /**
     * Fee entries: list here, then delete, add, edit data and edit submit further down.
     */
    public static final String URL_GET_MOU_FEE_LIST = Constants.API_MEMBER_HEAD + "member_co/get.mou.fee.list.php?";
    /**
     * Get edit data for the MOU main record; the next line submits it.
     */
    public static final String URL_GET_MOU_MAIN_EDIT_DATA = Constants.API_MEMBER_HEAD + "member_co/get.mou.main.edit.data.php?";
    public static final String URL_SUBMIT_MOU_MAIN_INFO = Constants.API_MEMBER_HEAD + "member_co/submit.mou.main.info.php?";
    /**
     * Total and list entries for MOUs.
     */
    public static final String URL_GET_MOU_LIST_TOTAL = Constants.API_MEMBER_HEAD + "member_co/get.mou.list.total.php?";
    public static final String URL_GET_MOU_LIST = Constants.API_MEMBER_HEAD + "member_co/get.mou.list.php?";
    /**
     * member_co/ folder; deletes an MOU fee.
     */
    public static final String URL_DELETE_MOU_FEE = Constants.API_MEMBER_HEAD + "member_co/delete.mou.fee.php?";
    public static final String URL_SUBMIT_MOU_FEE_ADD = Constants.API_MEMBER_HEAD + "member_co/submit.mou.fee.add.php?";
    public static final String URL_GET_MOU_FEE_EDIT_DATA = Constants.API_MEMBER_HEAD + "member_co/get.mou.fee.edit.data.php?";
    public static final String URL_SUBMIT_MOU_FEE_EDIT = Constants.API_MEMBER_HEAD + "member_co/submit.mou.fee.edit.php?";
    /**
     * History list and detail of MOUs.
     */
    public static final String URL_GET_MOU_HISTORY_LIST = Constants.API_MEMBER_HEAD + "member_co/get.mou.history.list.php?";
    public static final String URL_GET_MOU_DETAIL = Constants.API_MEMBER_HEAD + "member_co/get.mou.detail.php?";
    /**
     * Business, member, location, contract and attachment each get their own edit-data and submit
     * scripts below.
     */
    public static final String URL_GET_MOU_BUSINESS_LIST = Constants.API_MEMBER_HEAD + "member_co/get.mou.business.list.php?";
    /**
     * member_co/ folder; deletes an MOU member.
     */
    public static final String URL_DELETE_MOU_MEMBER = Constants.API_MEMBER_HEAD + "member_co/delete.mou.member.php?";
    public static final String URL_GET_MOU_MEMBER_EDIT_DATA = Constants.API_MEMBER_HEAD + "member_co/get.mou.member.edit.data.php?";
    public static final String URL_SUBMIT_MOU_MEMBER = Constants.API_MEMBER_HEAD + "member_co/submit.mou.member.php?";
    /**
     * Location list; the location and location address get and submit entries follow.
     */
    public static final String URL_GET_MOU_LOCATION_LIST = Constants.API_MEMBER_HEAD + "member_co/get.mou.location.list.php?";
    public static final String URL_GET_MOU_LOCATION_EDIT_DATA = Constants.API_MEMBER_HEAD + "member_co/get.mou.location.edit.data.php?";
    public static final String URL_GET_MOU_BUSINESS_EDIT_DATA = Constants.API_MEMBER_HEAD + "member_co/get.mou.business.edit.data.php?";
    public static final String URL_SUBMIT_MOU_BUSINESS = Constants.API_MEMBER_HEAD + "member_co/submit.mou.business.php?";
    /**
     * Contract list, edit data and submit for MOUs.
     */
    public static final String URL_GET_MOU_CONTRACT_LIST = Constants.API_MEMBER_HEAD + "member_co/get.mou.contract.list.php?";
    public static final String URL_GET_MOU_CONTRACT_EDIT_DATA = Constants.API_MEMBER_HEAD + "member_co/get.mou.contract.edit.data.php?";
    public static final String URL_SUBMIT_MOU_CONTRACT_INFO = Constants.API_MEMBER_HEAD + "member_co/submit.mou.contract.info.php?";
    /**
     * Location address submit; its edit data is on the next line.
     */
    public static final String URL_SUBMIT_MOU_LOCATION_ADDRESS = Constants.API_MEMBER_HEAD + "member_co/submit.mou.location.address.php?";
    public static final String URL_GET_MOU_LOCATION_ADDRESS_EDIT_DATA = Constants.API_MEMBER_HEAD + "member_co/get.mou.location.address.edit.data.php?";
    public static final String URL_SUBMIT_MOU_LOCATION = Constants.API_MEMBER_HEAD + "member_co/submit.mou.location.php?";
    /**
     * Attachment edit data, submit and delete close the MOU group.
     */
    public static final String URL_GET_MOU_ATTACHMENT_EDIT_DATA = Constants.API_MEMBER_HEAD + "member_co/get.mou.attachment.edit.data.php?";
    public static final String URL_SUBMIT_MOU_ATTACHMENT = Constants.API_MEMBER_HEAD + "member_co/submit.mou.attachment.php?";
    public static final String URL_DELETE_MOU_ATTACHMENT = Constants.API_MEMBER_HEAD + "member_co/delete.mou.attachment.php?";

    /**
     * Calls Environment.getExternalStorageDirectory at class initialization, before the static
     * block runs and without its mount check, so this is not a compile-time constant and is
     * computed once per process.
     */
    public static final String PHOTO_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/com.grand.auto.co/CO_Pictures";
    /**
     * Same root as PHOTO_SAVE_PATH, ending in CO_Video instead of CO_Pictures.
     */
    public static final String VIDEO_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/com.grand.auto.co/CO_Video";
    /**
     * Each picture mode type starts at 3, so a mode compared with any of them gives the same
     * answer; since they are non-final, reassigning one changes only that field.
     */
    public static int CHOOSE_PICTURE_MODE_TYPE_COMMON = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_RESIDENCE = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_PERSONALfILE = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_DOCUMENT_LIB = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_ASSET = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_INCOME_SALARY = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_INCOME_BUSINESS = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_ATTACHMENT = 3;
    public static int CHOOSE_PICTURE_MODE_TYPE_TRACELOG = 3;
    /**
     * Non-final flags, initially false; IS_VALID_TOKEN on the line after next also starts false.
     * Neither is volatile, so without other synchronization a write on one thread carries no
     * visibility guarantee for another.
     */
    public static boolean IS_debug = false;
    /**
     * Starts at 20 and can be reassigned; independent of the final MULTIPLE_IMG_NUM, which is 10.
     */
    public static int PHOTO_MAX_UPLOAD_NUM = 20;
    public static boolean IS_VALID_TOKEN = false;
    /**
     * Size suffix strings that each begin with "!"; non-final, so a reassignment is seen by every
     * later reader.
     */
    public static String PHOTO_SIZE_F120 = "!f120x120";
    public static String PHOTO_SIZE_60 = "!60";
    public static String PHOTO_SIZE_90 = "!90";
    public static String PHOTO_SIZE_w300 = "!w300";
    public static String PHOTO_SIZE_120 = "!120";
    public static String PHOTO_SIZE_240 = "!240";
    /**
     * Held as a long; read as milliseconds, it is 120 seconds.
     */
    public static long COUNT_DOWN = 120000L;
    /**
     * CACHE_DIR and CACHE_CRASH are assigned only in the static block below and are not final, so
     * they can be reassigned later.
     */
    public static String CACHE_DIR;
    public static String CACHE_CRASH;
    /**
     * A blank final: the static block must assign it exactly once, and it cannot be read before
     * the class has finished initializing.
     */
    public static final String CACHE_IMAGE;
    /**
     * Assigned 6 in the static block; not final.
     */
    public static int VERIFICATION_CODE;

    static {
        // 外部存储可用时缓存放在外部存储，否则放在系统根目录下
        if ("mounted".equals(Environment.getExternalStorageState())) {
            // Taken when the state string equals "mounted". With external root R, CACHE_DIR
            // becomes R plus /com.grand.auto.co/Cache/, ending in a slash.
            CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.grand.auto.co/Cache/";
            CACHE_CRASH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.grand.auto.co/Crash/";
        } else {
            // Otherwise both folders hang under the system root directory returned by
            // Environment.getRootDirectory.
            CACHE_DIR = Environment.getRootDirectory().getAbsolutePath() + "/com.grand.auto.co/Cache/";
            CACHE_CRASH = Environment.getRootDirectory().getAbsolutePath() + "/com.grand.auto.co/Crash/";
        }
        // Must follow the if and else, since it reads CACHE_DIR. CACHE_DIR ends in "/Cache/", so
        // the result ends in "/Cache/image" with no trailing slash, and a file inside it needs a
        // "/" separator.
        CACHE_IMAGE = CACHE_DIR + "image";
        // Set here, after the folders, as part of the same one-time class initialization.
        VERIFICATION_CODE = 6;
    }

    /**
     * Constant names are lowercase with underscores, so name() returns, say, "credit_officer", and
     * valueOf throws IllegalArgumentException on any other text, including a differently cased
     * one. Ordinals follow declaration order, from 0 to 4.
     */
    public enum userPosition {
        credit_officer,
        branch_manager,
        chief_credit_officer,
        credit_controller,
        risk_controller
    }

    /**
     * Three constants with ordinals 0 to 2; valueOf("residence_place") returns the last, while any
     * other text throws IllegalArgumentException.
     */
    public enum videoType {
        asset,
        business,
        residence_place
    }
}
