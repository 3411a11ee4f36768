/*
 * View callbacks for two requests, loading the reply list and posting a reply, each with a success
 * and a business-failure method; connection failures arrive through onHttpFailed from
 * BaseViewImpl.
 */
package com.selvirel.lrdj.view.dynamic.dynamicReply;

import com.selvirel.lrdj.beans.dynamic.dynamicReply.DynamicReplyItem;
import com.selvirel.lrdj.view.BaseViewImpl;

import java.util.List;

/**
 * Callbacks for the reply list and for posting a reply.
 */
public interface DynamicReplyActivityImpI extends BaseViewImpl {
    void onDynamicReplySuccess(List<DynamicReplyItem> dynamicReplyItem, int totleCount);
    void onDynamicReplyFailed(String code, String msg);

    void onAddReplySuccess(Object object);
    void onAddReplyFailed(String code, String msg);
}
