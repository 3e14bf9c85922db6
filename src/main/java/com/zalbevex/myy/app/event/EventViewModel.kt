/*
 * Holds shared event channels and the string keys used with them. imChatMessage, changePageStatus,
 * evenEval and eventEvalSingle carry payloads from senders to observers. The EVENT_ and INTENT_
 * fields are plain strings whose values match their names. initSend adds an observer on the
 * imported eventViewModel instance's imChatMessage.
 */
package com.zalbevex.myy.app.event

import com.zalbevex.myy.eventViewModel
import com.cyleto.common.base.viewmodel.BaseViewModel
import com.cyleto.common.callback.livedata.event.EventLiveData
import io.rong.imlib.RongIMClient
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.MessageContent

class EventViewModel : BaseViewModel() {

    val imChatMessage = EventLiveData<MessageContent>()//消息通知
    /**
     * The payload is a bare String, so observers can only tell events apart by comparing text, for
     * example against the EVENT_ keys below.
     */
    val changePageStatus = EventLiveData<String>()//刷新界面
    val evenEval = EventLiveData<EventBean>()//评分＝＝防止粘性事件
    /**
     * evenEval and eventEvalSingle both carry EventBean through different holder types. A sender
     * must post to the one its observers subscribe to, because a value posted on one never reaches
     * the other.
     */
    val eventEvalSingle = SingleLiveEvent<EventBean>()//评分＝＝防止粘性事件

    //刷新主界面
    var EVENT_MAIN_REFRESH = "EVENT_MAIN_REFRESH"
    /**
     * Keys declared with var can be reassigned at runtime. That changes the string that every
     * holder of this view model compares against, so a sender and a receiver would no longer
     * match.
     */
    var EVENT_CHECK_LOOK_ME = "EVENT_CHECK_LOOK_ME"
    //关闭期望
    var EVENT_CLOSE_WISH = "EVENT_CLOSE_WISH"
    //微信登录,获取code回调
    var EVENT_LOGIN_GET_WECHAT_CODE = "EVENT_LOGIN_GET_WECHAT_CODE"
    //支付宝登录,获取code回调
    var EVENT_LOGIN_GET_ALIPAY_CODE = "EVENT_LOGIN_GET_ALIPAY_CODE"
    //支付,获取code回调
    var EVENT_PAY_GET_CODE = "EVENT_PAY_GET_CODE"
    //点击跳转到二维码激活界面
    var EVENT_JUMP_CODE_ACT = "EVENT_JUMP_CODE_ACT"
    //登录页面关闭
    val EVENT_LOGIN_CLOSE_PAGE = "EVENT_LOGIN_CLOSE_PAGE"
    //实名认证页面关闭
    val EVENT_REALCAT_CLOSE_PAGE = "EVENT_REALCAT_CLOSE_PAGE"
    val EVENT_CANCELLATION_CLOSE_PAGE = "EVENT_CANCELLATION_CLOSE_PAGE"
    val EVENT_CAT_GANG_CLOSE_PAGE = "EVENT_CAT_GANG_CLOSE_PAGE"
    //实名认证和实名支付开关
    var EVENT_CHANGE_REALNAME_PAY_SET = "EVENT_CHANGE_REALNAME_PAY_SET"
    //猫舍界面,显示用户弹窗
    var EVENT_SHOW_DIALOG_USER_DETAIL = "EVENT_SHOW_DIALOG_USER_DETAIL"
    var EVENT_DIARY_CHANGE_REFRESH = "EVENT_DIARY_CHANGE_REFRESH"
    var EVENT_DIARY_MEET_CHANGE_REFRESH = "EVENT_DIARY_MEET_CHANGE_REFRESH"
    //碰一碰界面,刷新界面
    var EVENT_MEET_CHANGE_REFRESH = "EVENT_MEET_CHANGE_REFRESH"
    //刷新猫管信息
    var EVENT_GANG_REFRESH = "EVENT_GANG_REFRESH"
    //碰一碰用户状态刷新
    var EVENT_MEET_REFRESH = "EVENT_MEET_REFRESH"
    //发现界面刷新
    var EVENT_DYNAMIC_REFRESH = "EVENT_DYNAMIC_REFRESH"
    //猫管关注列表刷新
    var EVENT_CAT_GANG_FOLLOW_REFRESH = "EVENT_CAT_GANG_FOLLOW_REFRESH"
    //猫管详情刷新
    var EVENT_CAT_GANG_DETAIL_REFRESH = "EVENT_CAT_GANG_DETAIL_REFRESH"
    //猫管列表刷新
    var EVENT_CAT_GANG_FILTER_REFRESH = "EVENT_CAT_GANG_FILTER_REFRESH"
    //期望改变界面刷新
    var EVENT_WISH_CHANGE_REFRESH = "EVENT_WISH_CHANGE_REFRESH"
    //名片关注刷新
    var EVENT_CARD_FOLLOW = "EVENT_CARD_FOLLOW"
    //名片状态刷新
    var EVENT_CARD_REFRESH = "EVENT_CARD_REFRESH"
    val EVENT_CODE_CERTIFICATION = "EVENT_CODE_CERTIFICATION"
    //打开菜单
    val EVENT_OPEN_MENU = "EVENT_OPEN_MENU"

    /**
     * The INTENT_ keys are string constants kept beside the event keys. Each value equals its own
     * name, so two keys collide only if their names are the same.
     */
    val INTENT_HEADER_PATH = "INTENT_HEADER_PATH"
    val INTENT_USER_ID = "INTENT_USER_ID"
    val INTENT_ID = "INTENT_ID"

    //编辑界面
    val EVENT_CHANGE_SINGLE_EDIT = "EVENT_CHANGE_SINGLE_EDIT"
    val EVENT_CHANGE_MUTIL_EDIT = "EVENT_CHANGE_MUTIL_EDIT"
    //编辑地址
    val EVENT_CHANGE_ADDRESS = "EVENT_CHANGE_ADDRESS"
    //共舍
    var EVENT_HOUSE_PARTNER = "EVENT_HOUSE_PARTNER"
    var EVENT_HOUSE_INVITE = "EVENT_HOUSE_INVITE"

    var EVENT_CLICK_COIN_ITEM = "EVENT_CLICK_COIN_ITEM"

    //编辑界面期望
    val EVENT_CHANGE_WISH_EDIT = "EVENT_CHANGE_WISH_EDIT"

    /**
     * These INTENT_CHANGE_ keys form one group of string keys for the edit-related values.
     */
    val INTENT_CHANGE_VALUE = "INTENT_CHANGE_VALUE"
    val INTENT_CHANGE_VALUE_FORMAT = "INTENT_CHANGE_VALUE_FORMAT"
    val INTENT_CHANGE_POSITION = "INTENT_CHANGE_POSITION"
    val INTENT_CHANGE_TITLE = "INTENT_CHANGE_TITLE"
    val INTENT_CHANGE_SUBMIT = "INTENT_CHANGE_SUBMIT"
    val INTENT_CHANGE_HINT = "INTENT_CHANGE_HINT"
    val INTENT_CHANGE_TYPE = "INTENT_CHANGE_TYPE"
    val INTENT_CHANGE_TXT_NUM = "INTENT_CHANGE_TXT_NUM"

    //手机号
    val INTENT_PHONE_NUM = "INTENT_PHONE_NUM"

    /**
     * im连接状态回调
     */
    val imStatusCallback = EventLiveData<RongIMClient.ConnectionStatusListener.ConnectionStatus>()

    /**
     * Registers an observer each time it runs, so calling it twice leaves two observers on the
     * same channel.
     */
    fun initSend() {
        // Subscribes through the imported eventViewModel reference rather than this, so the
        // observer sits on that instance's imChatMessage.
        eventViewModel.imChatMessage.observeForever {
            if (it is LocationMessage) {
            }
        }
    }
}
