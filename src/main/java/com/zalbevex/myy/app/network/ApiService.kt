/*
 * Declares the app's HTTP endpoints as a Retrofit interface, with each method naming a path
 * relative to SERVER_URL and one request verb, either GET or POST. GET methods send their
 * parameters as a query string built from a @QueryMap map or a single @Query value. POST methods
 * send a @Body: a string map, a request bean, or a prebuilt RequestBody, encoded by whatever
 * converter the Retrofit instance has. The suspend methods return the decoded ApiResponse<T> or
 * ApiResponseNotData wrapper from the caller's coroutine, while the two Ex variants return
 * LiveData<ApiRes<T>> instead. Some POST methods also take a "Sign" value that is sent as a
 * request header, and the caller must compute it before the call.
 */
package com.zalbevex.myy.app.network

import androidx.lifecycle.LiveData

import com.zalbevex.myy.app.chat.model.ApiRes
import com.zalbevex.myy.app.chat.model.ChatRoomBean
import com.zalbevex.myy.app.chat.model.GroupInfo
import com.zalbevex.myy.app.chat.model.UserInfoSave
import com.zalbevex.myy.app.ui.fragment.card.CardImageBean
import com.zalbevex.myy.data.model.bean.AccountDataStatisticsBean
import com.zalbevex.myy.data.model.bean.AddCatMeetBean
import com.zalbevex.myy.data.model.bean.AddDynamicBean
import com.zalbevex.myy.data.model.bean.AddTaskBean
import com.zalbevex.myy.data.model.bean.AddWishBean
import com.zalbevex.myy.data.model.bean.AllUserInfo
import com.zalbevex.myy.data.model.bean.ApiResponse
import com.zalbevex.myy.data.model.bean.ApiResponseNotData
import com.zalbevex.myy.data.model.bean.AppVersion
import com.zalbevex.myy.data.model.bean.BannerInfo
import com.zalbevex.myy.data.model.bean.BaseRequestDataInfo
import com.zalbevex.myy.data.model.bean.BlackUserListBean
import com.zalbevex.myy.data.model.bean.CardBeanList
import com.zalbevex.myy.data.model.bean.CatChangeBean
import com.zalbevex.myy.data.model.bean.CatGangAddInfo
import com.zalbevex.myy.data.model.bean.CatGangApplyBean
import com.zalbevex.myy.data.model.bean.CatGangChangeInfo
import com.zalbevex.myy.data.model.bean.CatGangCityBean
import com.zalbevex.myy.data.model.bean.CatGangDetailInfo
import com.zalbevex.myy.data.model.bean.CatGangListBean
import com.zalbevex.myy.data.model.bean.CatGangPersonBean
import com.zalbevex.myy.data.model.bean.CatMeetBean
import com.zalbevex.myy.data.model.bean.CatTypeBean
import com.zalbevex.myy.data.model.bean.CityDetailInfo
import com.zalbevex.myy.data.model.bean.CollectCatGangBean
import com.zalbevex.myy.data.model.bean.CollectRateBean
import com.zalbevex.myy.data.model.bean.CollectUserBean
import com.zalbevex.myy.data.model.bean.CommentListBean
import com.zalbevex.myy.data.model.bean.DynamicBean
import com.zalbevex.myy.data.model.bean.FellowShipListBean
import com.zalbevex.myy.data.model.bean.GoodsBean
import com.zalbevex.myy.data.model.bean.GroupMemberList
import com.zalbevex.myy.data.model.bean.HomeCatBean
import com.zalbevex.myy.data.model.bean.ImUserInfoListInfo
import com.zalbevex.myy.data.model.bean.LoginUserInfo
import com.zalbevex.myy.data.model.bean.OrderAddress
import com.zalbevex.myy.data.model.bean.OtherMsgAttentionBean
import com.zalbevex.myy.data.model.bean.OtherMsgCommentBean
import com.zalbevex.myy.data.model.bean.OtherMsgNumSave
import com.zalbevex.myy.data.model.bean.OtherMsgPraiseBean
import com.zalbevex.myy.data.model.bean.PrivateBean
import com.zalbevex.myy.data.model.bean.ProductBean
import com.zalbevex.myy.data.model.bean.ReplyListBean
import com.zalbevex.myy.data.model.bean.RewardDetailBean
import com.zalbevex.myy.data.model.bean.SafeDetailBean
import com.zalbevex.myy.data.model.bean.SampleVideoInfo
import com.zalbevex.myy.data.model.bean.SchoolActBean
import com.zalbevex.myy.data.model.bean.SendCode
import com.zalbevex.myy.data.model.bean.SettingRealNameBean
import com.zalbevex.myy.data.model.bean.SystemMessageBean
import com.zalbevex.myy.data.model.bean.TaskBean
import com.zalbevex.myy.data.model.bean.TaskListBean
import com.zalbevex.myy.data.model.bean.TokenInfo
import com.zalbevex.myy.data.model.bean.UserBean
import com.zalbevex.myy.data.model.bean.UserDetailBean
import com.zalbevex.myy.data.model.bean.VisitorInfo
import com.zalbevex.myy.data.model.bean.VmCatMatchBean
import com.zalbevex.myy.data.model.bean.WalletBean
import com.zalbevex.myy.data.model.bean.WishBean
import com.zalbevex.myy.data.model.bean.WishPartnerBean
import com.zalbevex.myy.data.model.bean.db.DbFollowBean
import com.zalbevex.myy.data.model.bean.db.DbPraiseBean
import com.zalbevex.myy.data.model.bean.wallet.AccountDetailsBean

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Api 网络请求接口类
 */
interface ApiService {

    /**
     * SERVER_URL is the base against which every annotated path below is resolved. None of those
     * paths start with "/", so Retrofit appends each one after the final "api/" segment rather
     * than replacing it. For example, "common/app/version/" becomes SERVER_URL followed by
     * "common/app/version/". Retrofit's builder also requires the base URL to end with "/", so
     * that trailing slash has to stay. Paths are sent exactly as written. Some end with "/" and
     * some do not, as with "dynamic/info/detail" and "accounts/cat/info/list", and Retrofit does
     * not normalise this.
     */
    companion object {
        const val SERVER_URL = "https://api.example/api/"
    }

    /**
     * App版本信息
     */
    @GET("common/app/version/")
    suspend fun getAppVersion(@QueryMap body: Map<String, String>): ApiResponse<AppVersion>

    /***
     * 首页猫片广场列表
     */
    @GET("square/dynamic/list/")
    suspend fun getSquareDynamicList(@QueryMap body: Map<String, String>): ApiResponse<BaseRequestDataInfo<DynamicBean>>

    @GET("square/dynamic/follow/list/")
    suspend fun getSquareFollowDynamicList(@QueryMap body: Map<String, String>): ApiResponse<BaseRequestDataInfo<DynamicBean>>


    /***
     * 广场猫会列表
     */
    @GET("square/travel/list/")
    suspend fun getCatMeetAllList(@QueryMap body: Map<String, String>): ApiResponse<BaseRequestDataInfo<CatMeetBean>>

    /***
     * 猫会列表
     */
    @GET("travel/info/list/")
    suspend fun getCatMeetList(@QueryMap body: Map<String, String>): ApiResponse<BaseRequestDataInfo<CatMeetBean>>

    /***
     * 首页猫会详情
     */
    @GET("travel/info/detail/")
    suspend fun getCatMeetDetail(@QueryMap body: Map<String, String>): ApiResponse<CatMeetBean>

    /***
     * 首页猫片详情
     */

    @GET("dynamic/info/detail")
    suspend fun getDynamicDetail(@QueryMap body: Map<String, String>): ApiResponse<DynamicBean>

    /***
     * 首页画像广场列表
     * user_id: 用户id
     * page: 页码
     * size: 页面大小
     */
    @GET("square/user/card/list/")
    suspend fun getHomeCardList(@QueryMap body: Map<String, String>): ApiResponse<BaseRequestDataInfo<CardImageBean>>

    /**
     * 我的画像列表
     */
    @GET("accounts/user/card/list/")
    suspend fun meCardList(@QueryMap body: Map<String, String>): ApiResponse<ArrayList<CardBeanList>>

    /**
     * 我喜欢的画像列表
     */
    @GET("accounts/user/card/like/list/")
    suspend fun meLikeCardList(@QueryMap body: Map<String, String>): ApiResponse<BaseRequestDataInfo<CardBeanList>>

    /**
     * 点赞过我的人
     */
    @GET("accounts/user/card/praise/list/")
    suspend fun likeCardList(@QueryMap body: Map<String, String>): ApiResponse<BaseRequestDataInfo<AllUserInfo>>

    /**
     * 获取猫咪分类列表
     */
    @GET("common/cat/kind/")
    suspend fun getCatTypeList(): ApiResponse<ArrayList<CatTypeBean>>

    /**
     * 添加是否为带领人是否为家里有猫的铲屎官认证申请
     */
    @POST("accounts/cat/auth/apply/")
    suspend fun catOwnerAuth(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 拉取家里有猫的铲屎官认证视频说明
     */
    @GET("accounts/cat/auth/base/video/")
    suspend fun getAuthVideo(): ApiResponse<ArrayList<SampleVideoInfo>>

    /**
     * 添加或修改猫咪信息 修改: 添加param：id
     */
    @POST("accounts/cat/add/")
    suspend fun addCat(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 修改猫咪信息 param：id
     */
    @POST("accounts/cat/edit/")
    suspend fun changeCat(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 删除猫咪信息 param：id
     */
    @POST("accounts/cat/delete/")
    suspend fun deleteCat(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 获取猫咪列表
     */
    @GET("accounts/cat/info/list")
    suspend fun getCatList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<CatChangeBean>>

    /**
     * 修改绑定的手机号码
     * phone
     * code
     */
    @POST("accounts/phone/change/")
    suspend fun changePhone(@Body body: Map<String, String?>): ApiResponse<String>

    /**
     * 修改用户基本资料
     * user_name 用户名
     * address_id 住址ID
     */
    @POST("accounts/user/info/edit")
    suspend fun editUserInfo(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 修改用户资料（请求体提交）
     */
    @POST("accounts/info/edit/")
    suspend fun changeUserInfo(@Body body: RequestBody): ApiResponse<Map<String, String>>

    /**
     * 查看用户详细信息
     */
    @GET("accounts/user/info/list/")
    suspend fun getUserListDetail(@QueryMap body: Map<String, String?>): ApiResponse<UserDetailBean>

    /**
     * 查看当前用户详细信息
     */
    @GET("accounts/user/owner/")
    suspend fun getUserOwner(): ApiResponse<UserDetailBean>

    /**
     * 获取用户黑名单
     */
    @GET("common/black/list/")
    suspend fun blackUserList(@QueryMap body: Map<String, String?>): ApiResponse<BlackUserListBean>

    /**
     * 获取单个用户粉黑类型，用来判断添加或删除
     */
    @GET("common/black/check")
    suspend fun checkBlackById(@QueryMap body: Map<String, String?>): ApiResponse<Map<String, String>>

    /**
     * 添加用户黑名单
     */
    @POST("common/black/add/")
    suspend fun addUserBlack(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 删除用户黑名单
     */
    @POST("common/black/delete/")
    suspend fun removeUserBlack(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 获取单个用户粉黑类型，用来判断添加或删除
     */
    @GET("common/follow/check")
    suspend fun checkFollowById(@QueryMap body: Map<String, String?>): ApiResponse<Map<String, String>>

    /**
     * 伴侣意向愿望列表
     */
    @GET("accounts/wish/list/")
    suspend fun wishList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<WishBean>>

    /**
     * 添加用户关注信息
     */
    @POST("common/follow/add/")
    suspend fun followAdd(@Body body: Map<String, String?>): ApiResponse<String>

    /**
     * 取消用户关注信息
     */
    @POST("common/follow/del/")
    suspend fun followDelete(@Body body: Map<String, String?>): ApiResponse<String>

    /**
     * 我关注的用户列表
     */
    @GET("common/follow/list/")
    suspend fun getFollowUserList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<CollectUserBean>>

    /**
     * 我关注的用户猫猫圈列表
     */
    @GET("common/follow/list/")
    suspend fun getFollowCatGangList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<CollectCatGangBean>>

    /**
     * 我的收藏列表
     */
    @GET("common/collect/all/")
    suspend fun getCollectDynamicList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<DynamicBean>>

    /**
     * Reads the account record from "accounts/info/" and decodes it as UserBean. This is a
     * different model from the UserDetailBean returned by getUserOwner and getUserListDetail, so
     * the result cannot be passed where a UserDetailBean is expected. Several other paths are also
     * declared more than once with different result types, including "common/follow/list/",
     * "message/interact/list/", "dynamic/info/list/", "common/comment/list/" and
     * "square/user/card/list/". Retrofit decodes the body purely by the declared return type. The
     * parameters a caller sends on a shared path must therefore make the server return the shape
     * that the chosen method declares, or decoding will fail or leave fields empty.
     */
    @GET("accounts/info/")
    suspend fun getUserInfo(@QueryMap body: Map<String, String>): ApiResponse<UserBean>

    /**
     * 创建订单：
     *
     * param：
     * total_price
     * total_num
     * goods_detail
     * address_id
     */
    @POST("mall/order/add/")
    suspend fun orderCreate(
        @Header("Sign") sign: String,
        @Body body: Map<String, String?>
    ): ApiResponse<Map<String, String>>

    /**
     * 商城 商品列表
     */
    @GET("mall/goods/list/")
    suspend fun getGoodsList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<GoodsBean>>

    /**
     * 添加猫猫圈动态
     * param：
     * content 内容
     * pictures 图片
     * videos 视频
     * cat_group 猫猫圈id
     * tag_ids 标签id
     */
    @POST("dynamic/info/add/")
    suspend fun addDynamic(@Body body: AddDynamicBean): ApiResponseNotData

    /**
     * 删除猫猫圈动态
     */
    @POST("dynamic/info/delete/")
    suspend fun deleteDynamic(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 猫猫圈动态列表
     * token
     * user_id 用户id
     * cat_group 猫猫圈id
     */
    @GET("dynamic/info/list/")
    suspend fun getDynamicList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<DynamicBean>>


    /**
     * 获得城市列表
     */
    @GET("common/city/detail/list/")
    suspend fun getAllCityList(): ApiResponse<ArrayList<CityDetailInfo>>

    /**
     * 获得猫猫圈城市列表
     */
    @GET("cat/group/city/list/")
    suspend fun getCatGangCity(): ApiResponse<ArrayList<CatGangCityBean>>

    /**
     * 获得城市学校活动列表
     */
    @GET("activity/school/list/")
    suspend fun getCatGangCitySchool(@QueryMap body: Map<String, String?>): ApiResponse<SchoolActBean>

    /**
     * 猫猫圈创建申请
     * param：
     * cat_group_name 名字
     * lng 经度
     * lat  纬度
     * type 猫猫圈类型 1：家里有猫 2：待领养
     * group_type 群类型 1:普通群类型 2:学校类型
     * school PS 学校类型必传
     * protect_name  PS  保护名称（领养类型）
     * cat_group_tag_ids 猫猫圈标签id组
     * city_id 城市id
     * province 省
     * city 市
     * region 区县
     * address  地址
     * introduce 简介
     * img_url 封面图url
     */
    @POST("cat/group/add/")
    suspend fun addCatGang(@Body body: CatGangAddInfo): ApiResponse<HashMap<String, String>>

    /**
     * 修改猫猫圈信息
     * group_id ( 猫猫圈id
     */
    @POST("cat/group/edit/")
    suspend fun changeCatGang(@Body body: CatGangChangeInfo): ApiResponse<HashMap<String, String>>

    /**
     * 修改猫猫圈管理员：
     * group_id: 猫猫圈id
     * user_id: 用户id
     */
    @POST("cat/group/change/manage/")
    suspend fun changeCatGangAdmin(@Body body: Map<String, String?>): ApiResponse<HashMap<String, String>>

    /**
     * 移除猫猫圈成员：
     * group_id: 猫猫圈id
     * user_id: 用户id
     */
    @POST("cat/group/remove/member/")
    suspend fun removeMemberCatGang(@Body body: Map<String, String?>): ApiResponse<HashMap<String, String>>

    /**
     * 获得猫猫圈详情
     * cat_group_id 猫猫圈id
     */
    @GET("cat/group/detail/")
    suspend fun getCatGangDetail(@QueryMap body: Map<String, String?>): ApiResponse<CatGangDetailInfo>

    /**
     * 获得猫猫圈成员
     * group_id 猫猫圈id
     * page 页码
     * size 个数
     */
    @GET("cat/group/member/list/")
    suspend fun getCatGangPerson(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<CatGangPersonBean>>

    /**
     * 猫猫圈详情动态列表查询
     * cat_group 猫猫圈id
     */
    @GET("square/cat/group/dynamic/list/")
    suspend fun getCatGangSquareDynamicList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<DynamicBean>>

    /**
     * 猫猫圈详情家动态列表查询
     * token
     * user_id 用户id
     * cat_group 猫猫圈id
     */
    @GET("dynamic/info/list/")
    suspend fun getCatGangHouseSquareDynamicList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<DynamicBean>>

    /**
     * 广场猫猫圈列表
     */
    @GET("square/cat/group/list/")
    suspend fun getAllCatGangList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<CatGangListBean>>

    /**
     * 我创建的猫猫圈列表
     * token
     * page 页码
     * size 个数
     */
    @GET("cat/group/myself/")
    suspend fun getMeCatGangList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<CatGangListBean>>


    /**
     * 加入猫猫圈( 申请制) (非自动加入时)
     * group_id: 猫猫圈id
     */
    @POST("cat/group/join/")
    suspend fun joinCatGang(@Body body: Map<String, String?>): ApiResponse<HashMap<String, String>>

    /**
     * 退出猫猫圈
     * group_id: 猫猫圈id
     */
    @POST("cat/group/quit/")
    suspend fun quitCatGang(@Body body: Map<String, String?>): ApiResponse<HashMap<String, String>>

    /**
     * 创建猫猫圈申请审核( 审核者执行）：
     * group_id  猫猫圈id
     * user_id 申请者用户id
     * apply 1同意 2拒绝
     * cause 拒绝原因
     */
    @POST("cat/group/apply/review/")
    suspend fun applyCatGang(@Body body: Map<String, String?>): ApiResponse<HashMap<String, String>>

    /**
     * 申请列表( 审核者获取)：
     * group_id 猫猫圈id
     * page 页码
     * size 每页显示数目
     */
    @GET("cat/group/apply/list/")
    suspend fun getApplyCatGangList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<CatGangApplyBean>>

    /**
     * 我的钱包：
     */
    @GET("coin/info/")
    suspend fun getCoinInfo(): ApiResponse<WalletBean>

    /**
     * 获得更多充值方式
     */
    @GET("coin/recharge")
    suspend fun getCoinRecharge(@QueryMap body: Map<String, String?>): ApiResponse<Map<String, String>>

    /**
     * 我的钱包列表：
     */
    @GET("coin/trade/log/list/")
    suspend fun getCoinList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<AccountDetailsBean>>

    /**
     * 获取搜索列表
     * key 搜索关键词
     */
    @GET("accounts/search")
    suspend fun getSearchList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<AllUserInfo>>

    /**
     * 获取Token（私有云）
     * type 类型
     */
    @GET("oss/qiniu/token/")
    suspend fun getToken(@QueryMap body: Map<String, String?>): ApiResponse<TokenInfo>

    /**
     * 上传登录记录
     */
    @GET("common/login/upload/")
    suspend fun uploadLogin(): ApiResponseNotData

    /**
     * 获取用户安全设置详情
     */
    @GET("accounts/settings/")
    suspend fun getSafeDetail(): ApiResponse<SafeDetailBean>

    /**
     * 修改用户数据隐私
     * black_open 是否开启黑名单
     * follow_open 是否开启关注
     */
    @POST("accounts/privacy/settings/")
    suspend fun setUserPrivacyInfo(@Body body: Map<String, String?>): ApiResponse<SendCode.DataBean>

    /**
     * 获取我的隐私信息
     * black_open 是否开启黑名单
     * follow_open 是否开启关注
     */
    @GET("accounts/privacy/info/")
    suspend fun getUserPrivacyInfo(): ApiResponse<PrivateBean>

    /**
     * 获取系统通知详情
     */
    @GET("accounts/notice/detail/")
    suspend fun getNoticeDetail(@QueryMap body: Map<String, String?>): ApiResponse<Map<String, String>>

    /**
     * 系统通知管理
     */
    @POST("accounts/notice/manage/")
    suspend fun noticeManage(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 获取系统提醒列表
     */
    @GET("message/system/notice")
    suspend fun getSystemMessageList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<SystemMessageBean>>

    /**
     * 获取地址详情
     */
    @GET("mall/address/detail/")
    suspend fun getAddressDetail(): ApiResponse<OrderAddress>

    /**
     * 添加、修改地址
     * type 地址类型
     * address_id 地址ID
     */
    @POST("mall/address/config/")
    suspend fun setAddress(@Body body: Map<String, String?>): ApiResponse<Map<String, String>>

    /**
     * 添加意向愿望
     * province 省
     * city 市
     * area 区县
     * cats 多个猫品种ID组
     * sex 性别 0-不限 1-男 2-女
     * role 法定监护人 0-不限 1-是 2-否
     */
    @POST("accounts/wish/add/")
    suspend fun addWish(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 删除伴侣意向愿望
     * id 伴侣愿望ID
     */
    @POST("accounts/wish/delete/")
    suspend fun deleteWish(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 删除伴侣意向的回复
     * id 伴侣愿望回复ID
     */
    @POST("accounts/wish/reply/delete/")
    suspend fun deleteWishReply(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 添加伴侣意向的回复
     * id 伴侣愿望ID
     * content 回复内容
     */
    @POST("accounts/wish/reply/")
    suspend fun addWishReply(@Body body: AddWishBean): ApiResponseNotData

    /**
     * 添加猫咪匹配意向
     * wish_id 伴侣愿望id
     * contact_way 联系方式
     * give_invitation 是否送上请柬{1否 2是}
     * cat_user 参赛用户id
     * cat_animal 参赛猫id
     */
    @POST("virtual/cat/activity/pub/")
    suspend fun openMatch(@Body body: Map<String, String?>): ApiResponse<VmCatMatchBean>

    /**
     * 提交实名认证申请
     * idcard_front 身份证正面url
     * idcard_back 身份证反面url
     * id_card 身份证号
     * id_realname 真实姓名
     * reviewer_user 审核者用户id
     * reviewer_audit 审核意见
     */
    @POST("accounts/idcard/verify/")
    suspend fun idCardBind(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 获取实名认证信息说明
     */
    @GET("accounts/idcard/info/")
    suspend fun getIdCardBindInfo(): ApiResponse<SettingRealNameBean>

    /**
     * 删除自己的画像
     * id - 画像ID
     */
    @POST("accounts/user/card/del/")
    suspend fun deleteCard(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 对画像点赞或取消点赞
     * card_id 画像ID
     * likeStatus 点赞状态{1点赞 2取消点赞 }
     */
    @POST("accounts/user/card/add/")
    suspend fun addCard(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 添加猫猫趣事
     * content
     * pictures
     * videos
     * cat_ids （数组字符串
     */
    @POST("travel/info/add/")
    suspend fun addCatMeet(@Body body: AddCatMeetBean): ApiResponseNotData

    /**
     * 删除猫猫趣事
     * id - 猫猫趣事ID
     */
    @POST("travel/info/delete/")
    suspend fun deleteCatMeet(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 获取伴侣意向详情
     * id - 伴侣心愿ID
     * lng  纬度
     * lat  经度
     */
    @GET("accounts/wish/detail/")
    suspend fun getWishDetail(@QueryMap body: Map<String, String?>): ApiResponse<WishBean>

    /**
     * 获得猫片评论列表
     * dyna_id 动态id
     * status 状态 -1：全部 0：审核中 1：通过 2：不通过 3：自己删除  5：其他删除
     */
    @GET("common/comment/list/")
    suspend fun getCommentList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<CommentListBean>>

    /**
     * 评论点赞
     * id - 评论点赞id
     * dyna_id  动态id
     * type 点赞内容类型 1：动态 2：评论 3：回复
     */
    @POST("common/praise/add/")
    suspend fun commentPraise(@Body body: Map<String, String?>): ApiResponseNotData


    /**
     * 评论点赞取消
     * (不需要传id，根据user_id、type和dyna_id进行取消)
     * dyna_id  动态id
     * type 点赞内容类型 1：动态 2：评论 3：回复
     */
    @POST("common/praise/delete/")
    suspend fun deleteCommentPraise(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 评论
     * content  内容
     * pictures 图片组
     * videos 视频组
     * dyna_id 动态id
     */
    @POST("common/comment/add/")
    suspend fun comment(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 回复
     * content  内容
     * pictures 图片组
     * videos 视频组
     * dyna_id 动态id
     * parent_origin 上层评论id
     * comment_origin 最初评论id
     * reply_user 要回复的用户id
     */
    @POST("common/comment/reply/")
    suspend fun commentReply(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 获得猫片回复列表
     * dyna_id 动态id
     * status 状态 -1：全部 0：审核中 1：通过 2：不通过 3：自己删除  5：其他删除
     * pid 父id
     * cid 最初评论id
     */
    @GET("common/comment/list/")
    suspend fun getCommentReplyList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<ReplyListBean>>

    /**
     * 删除评论或回复
     * id - 评论或回复id
     */
    @POST("common/comment/delete/")
    suspend fun commentOrReplyDelete(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 获得消息通知点赞列表
     * user_id - 接收人ID
     * page  页面
     * size 每页显示条数
     */
    @GET("message/interact/list/")
    suspend fun getFabulousList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<OtherMsgPraiseBean>>

    /**
     * 获得点赞我的列表
     */
    @GET("common/praise/list/")
    suspend fun getFabulousMeList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<OtherMsgPraiseBean>>

    /**
     * 获得消息通知评论列表
     * user_id - 接收人ID
     * page  页面
     * size 每页显示条数
     */
    @GET("message/interact/list/")
    suspend fun getCommentaryList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<OtherMsgCommentBean>>

    /**
     * 关注我的人列表
     * page 页码
     * size 个数
     */
    @GET("common/fans/list/")
    suspend fun getFansList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<AllUserInfo>>

    /**
     * 获得消息通知关注列表
     * user_id - 接收人ID
     * page  页面
     * size 每页显示条数
     */
    @GET("message/interact/list/")
    suspend fun getAttentionList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<OtherMsgAttentionBean>>

    /**
     * 在访查看记录（谁看过我
     * user_id 用户id
     * page 页码
     * size 个数
     */
    @GET("common/now/visit/list/")
    suspend fun getLookMeList(@QueryMap body: Map<String, String?>): ApiResponse<ArrayList<AllUserInfo>>

    /**
     * 获得消息通知未读条数列表
     */
    @GET("message/interact/count/")
    suspend fun getOtherMsgCount(): ApiResponse<OtherMsgNumSave>


    /**
     * 绑定手机号
     */
    @POST("accounts/union/user/")
    suspend fun bindPlatformPhone(
        @Header("Sign") sign: String, @Body body: Map<String, String?>
    ): ApiResponse<Map<String, String>>


    /**
     * 获取发力榜列表
     */
    @GET("coin/alms/detail/")
    suspend fun getCoinAlmsDetail(@QueryMap body: Map<String, String?>): ApiResponse<RewardDetailBean>


    /**
     * 获取用户伴侣心愿详情
     */
    @GET("accounts/partner/detail/")
    suspend fun getPartnerDetail(@QueryMap body: Map<String, String?>): ApiResponse<WishPartnerBean>

    /**
     * 解除伴侣关系
     */
    @POST("accounts/partner/remove/")
    suspend fun removePartner(@Body body: Map<String, String?>): ApiResponseNotData


    /**
     * 获取应用内通讯录
     */
    @GET("message/contact/list/")
    suspend fun getAddressBookListUser(): ApiResponse<ArrayList<UserInfoSave>>

    /**
     * 添加通讯录记录
     */
    @POST("message/contact/add/")
    suspend fun sendRecordAdd(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 获取群成员列表
     */
    @GET("message/chatroom/user/list")
    suspend fun getChatRoomMemberList(@Query("group_id") id: String): ApiResponse<ArrayList<GroupMemberList>>


    /**
     * 用户批量参加任务
     */
    @POST("task/accept/")
    suspend fun acceptTask(@Body body: Map<String, String?>): ApiResponseNotData


    /**
     * 完成任务
     */
    @POST("coin/alms/add/")
    suspend fun almsAdd(@Header("Sign") sign: String,@Body body: Map<String, String?>): ApiResponseNotData


    /**
     * 获取账户数据统计
     */
    @GET("coin/statistial/")
    suspend fun getAccountDataStatistics(): ApiResponse<AccountDataStatisticsBean>


    /**
     * 获取收益统计
     */
    @GET("coin/earnings/statistial/")
    suspend fun getEarningsStatistics(): ApiResponse<AccountDataStatisticsBean>


    /**
     * 获取获取当前会话消息(包含最后一条消息)
     */
    @GET("message/chatroom/list/")
    suspend fun getMessageChatRoomList(): ApiResponse<ArrayList<ChatRoomBean>>

    /**
     * 获取账户角色详情
     */
    @GET("accounts/role/detail/")
    suspend fun getAccountsRoleDetail(): ApiResponse<Map<String, String>>

    /**
     * 获取群组info（根据群主id
     */
    @GET("message/owner/group/info/")
    suspend fun getGroupInfoByOwnerId(): ApiResponse<GroupInfo>

    /**
     * 获取群组info
     */
    @GET("message/group/info")
    suspend fun getGroupInfoSus(@Query("group_id") id: String): ApiResponse<GroupInfo>

    /**
     * Calls the same "message/group/info" endpoint as getGroupInfoSus, but it is not a suspend
     * function. It returns LiveData wrapping ApiRes, a different wrapper type from ApiResponse, so
     * the result is observed rather than awaited. Retrofit has no built-in adapter for LiveData.
     * Creating this service therefore needs a call adapter factory for LiveData registered on the
     * Retrofit instance, or the service cannot be created. The id is sent as the single query pair
     * group_id and is URL-encoded by Retrofit. getUserInfoEx below follows the same pattern as
     * getUserInfoSus, taking a RequestBody whose content and media type the caller builds.
     */
    @GET("message/group/info")
    fun getGroupInfoEx(@Query("group_id") id: String): LiveData<ApiRes<GroupInfo>>

    /**
     * 批量获取用户信息
     */
    @POST("message/user/info/list/")
    suspend fun getUserInfoSus(@Body body: RequestBody): ApiResponse<ImUserInfoListInfo>

    /**
     * 批量获取用户信息
     */
    @POST("message/user/info/list/")
    fun getUserInfoEx(@Body body: RequestBody): LiveData<ApiRes<ImUserInfoListInfo>>


    /**
     * 获取跑腿信息列表任务总列表
     */
    @GET("task/valid/list/")
    suspend fun taskValidList(@QueryMap body: Map<String, String>): ApiResponse<BaseRequestDataInfo<TaskListBean>>

    /**
     * 添加跑腿任务
     */
    @POST("task/info/add/")
    suspend fun taskAdd(@Body body: AddTaskBean): ApiResponseNotData

    /**
     * 当前正在进行的任务
     */
    @GET("task/info/current/")
    suspend fun getTaskIng(): ApiResponse<TaskBean>

    /**
     * 获取用户家的猫列表
     */
    @GET("task/cat/list/")
    suspend fun getTaskCatList(@QueryMap body: Map<String, String>): ApiResponse<BaseRequestDataInfo<HomeCatBean>>

    /**
     * 获取任务详情
     */
    @GET("task/info/detail/")
    suspend fun getTaskDetail(@QueryMap body: Map<String, String>): ApiResponse<TaskBean>


    /**
     * 用户意见反馈
     */
    @POST("common/feedback/")
    suspend fun setUserFeedback(@Body body: Map<String, String?>): ApiResponseNotData


    /**
     * 形象照随机被点赞的用户信息
     */
    @GET("square/user/card/list/")
    suspend fun getRandomCardList(): ApiResponse<ArrayList<CardImageBean>>


    /**
     * 形象照我点赞和被点赞的消息数据
     */
    @GET("common/praise/all/")
    suspend fun getAllPraiseList(): ApiResponse<ArrayList<DbPraiseBean>>


    /**
     * 获取猫猫圈banner图
     */
    @GET("square/banner/list/")
    suspend fun getBannerList(): ApiResponse<ArrayList<BannerInfo>>

    /**
     * 获取所有猫猫圈关注信息
     */
    @GET("common/follow/all/")
    suspend fun getAllFollowList(): ApiResponse<ArrayList<DbFollowBean>>


    /**
     * 在线扫描
     */
    @POST("online/upload")
    suspend fun onlineUpload():ApiResponseNotData

    /**
     * 获取收币汇率信息
     */
    @GET("coin/collect/rate/info/")
    suspend fun getCollectRateBeanInfo(): ApiResponse<CollectRateBean>

    /**
     * 进行收币申请
     */
    @POST("coin/collect/apply/")
    suspend fun collectWithdraw(@Header("Sign") sign: String, @Body body: Map<String, String?>): ApiResponseNotData


    /**
     * 获取商品列表
     */
    @GET("coin/product/list/")
    suspend fun getProductList(): ApiResponse<ArrayList<ProductBean>>

    /**
     * 获取支付宝绑定信息
     */
    @GET("accounts/alipay/info/")
    suspend fun getAlipayInfo(): ApiResponse<Map<String, String>>

    /**
     * 设置支付宝支付
     */
    @POST("accounts/alipay/bind/")
    suspend fun setAlipayBind(
        @Header("Sign") sign: String,
        @Body body: Map<String, String?>
    ): ApiResponseNotData

    /**
     * 移除支付宝支付
     */
    @POST("accounts/alipay/del/")
    suspend fun delAlipayBind(@Body body: Map<String, String?>): ApiResponse<Map<String, String>>

    /**
     * 发送验证码
     */
    @POST("accounts/phone/code/")
    suspend fun sendCode(
        @Header("Sign") sign: String,
        @Body body: Map<String, String?>
    ): ApiResponseNotData


    /**
     * 新增伴侣关系邀请
     */
    @POST("accounts/partner/invite/")
    suspend fun partnerInvite(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 伴侣关系邀请审批
     */
    @POST("accounts/partner/operate/")
    suspend fun partnerOperate(@Body body: Map<String, String?>): ApiResponseNotData


    /**
     * 发送各种类型消息
     */
    @POST("accounts/group/chat/send/")
    suspend fun sendFellowShip(@Body body: Map<String, String?>): ApiResponse<Map<String, String>>

    /**
     * 各种群-联系人列表
     */
    @GET("accounts/group/chat/list/")
    suspend fun getFellowShipList(@QueryMap body: Map<String, String>): ApiResponse<BaseRequestDataInfo<FellowShipListBean>>

    /**
     * 修改群组名
     */
    @POST("accounts/group/edit/")
    suspend fun editGroupName(@Body body: Map<String, String?>): ApiResponse<Map<String, String>>

    /**
     * 退出群组
     */
    @POST("accounts/group/quit/")
    suspend fun quitGroupById(@Body body: Map<String, String?>): ApiResponse<Map<String, String>>

    /**
     * 添加群组或用户备注
     */
    @POST("common/remark/add/")
    suspend fun remarkGroupOrUser(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 各群-好友关系邀请列表
     */
    @GET("accounts/group/chat/todo/")
    suspend fun inviteNum(): ApiResponse<Map<String, String>>


    /**
     * 各种群-好友关系邀请操作
     */
    @POST("accounts/group/chat/operate/")
    suspend fun inviteOperate(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 邀请查询
     */
    @GET("message/group/check/")
    suspend fun inviteCheck(@QueryMap body: Map<String, String?>): ApiResponse<Map<String, String>>

    /**
     * 收货信息偏好设置
     */
    @POST("address/upload/")
    suspend fun addressUpload(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 发起绑定
     */
    @POST("accounts/wechat/bind/")
    suspend fun weChatBind(
        @Header("Sign") sign: String,
        @Body body: Map<String, String?>
    ): ApiResponseNotData

    /**
     * 移除绑定
     */
    @POST("accounts/wechat/del/")
    suspend fun weChatBindRemove(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 验证手机号
     */
    @POST("accounts/phone/check/")
    suspend fun phoneCheck(@Body body: Map<String, String?>): ApiResponse<Map<String, String>>

    /**
     * 验证码登陆
     */
    @POST("accounts/phone/login")
    suspend fun login(
        @Header("Sign") sign: String,
        @Body body: Map<String, String?>
    ): ApiResponse<LoginUserInfo>


    /**
     * 根据微信登录参数获取token
     */
    @POST("accounts/wechat/login/")
    suspend fun loginWeChat(
        @Header("Sign") sign: String,
        @Body body: Map<String, String?>
    ): ApiResponse<LoginUserInfo>


    /**
     * 根据移动认证参数获取token
     */
    @POST("accounts/jiguang/login/")
    suspend fun loginJG(
        @Header("Sign") sign: String,
        @Body body: Map<String, String?>
    ): ApiResponse<LoginUserInfo>


    /**
     * 注销账号
     */
    @POST("accounts/destroy/")
    suspend fun userDestroy(@Body body: Map<String, String?>): ApiResponse<Map<String, String>>


    /**
     * 取消注销账号
     */
    @POST("accounts/user/destroy/cancel/")
    suspend fun cancelUserDestroy(): ApiResponseNotData


    /**
     * 举报接口
     */
    @POST("common/complaint/")
    suspend fun complaint(@Body body: Map<String, String?>): ApiResponseNotData


    /**
     * 我的访客记录
     */
    @GET("common/visit/list/")
    suspend fun visitRegList(@QueryMap body: Map<String, String?>): ApiResponse<BaseRequestDataInfo<VisitorInfo>>

    /**
     * 添加访客记录
     */
    @POST("common/visit/regist/")
    suspend fun visitReg(@Body body: Map<String, String?>): ApiResponseNotData

    /**
     * 取决是否显示在线状态
     */
    @POST("common/now/visit/regist/")
    suspend fun checkShowMe(@Body body: Map<String, String?>): ApiResponseNotData
}
