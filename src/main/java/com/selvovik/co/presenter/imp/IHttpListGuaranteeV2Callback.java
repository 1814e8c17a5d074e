package com.selvovik.co.presenter.imp;

import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

/**
 * A presenter's report of a member's guarantee relatives: the loading state, then the list.
 */
public interface IHttpListGuaranteeV2Callback extends IHttpListCallback<GuaranteeRelativeV2> {
}
