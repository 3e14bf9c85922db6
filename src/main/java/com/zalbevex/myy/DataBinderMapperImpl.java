/*
 * Finds the binding class for a layout id and the tag on that layout's root view. It also answers
 * the reverse lookups that a data-binding mapper has to supply. A layout id is first turned into a
 * dense local id from 1 to 110 through a sparse array filled in a static block. A switch on that
 * local id then checks the root view's tag against one expected string and builds the matching
 * binding. Two nested holder classes map tags back to layout ids and map binding ids 0 and 1 to
 * names. All tables are filled once during class initialization and are only read afterwards.
 */
package com.zalbevex.myy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalbevex.myy.databinding.ActivityAboutMeBindingImpl;
import com.zalbevex.myy.databinding.ActivityAccountDetailsBindingImpl;
import com.zalbevex.myy.databinding.ActivityAddCatGangBindingImpl;
import com.zalbevex.myy.databinding.ActivityAddCatGangSucBindingImpl;
import com.zalbevex.myy.databinding.ActivityAddDynamicBindingImpl;
import com.zalbevex.myy.databinding.ActivityAddMeetDynamicBindingImpl;
import com.zalbevex.myy.databinding.ActivityAddOrChangeCatBindingImpl;
import com.zalbevex.myy.databinding.ActivityAddWishBindingImpl;
import com.zalbevex.myy.databinding.ActivityAddWishSendBindingImpl;
import com.zalbevex.myy.databinding.ActivityAddressInfoBindingImpl;
import com.zalbevex.myy.databinding.ActivityCardAddBindingImpl;
import com.zalbevex.myy.databinding.ActivityCardListBindingImpl;
import com.zalbevex.myy.databinding.ActivityCatBookBindingImpl;
import com.zalbevex.myy.databinding.ActivityCatDetailBindingImpl;
import com.zalbevex.myy.databinding.ActivityCatGangContainerBindingImpl;
import com.zalbevex.myy.databinding.ActivityCatGangDetailBindingImpl;
import com.zalbevex.myy.databinding.ActivityChangGroupNameBindingImpl;
import com.zalbevex.myy.databinding.ActivityChangeMultiEditBindingImpl;
import com.zalbevex.myy.databinding.ActivityChangeNoteOrSwitchWishBindingImpl;
import com.zalbevex.myy.databinding.ActivityChangePhoneBindingImpl;
import com.zalbevex.myy.databinding.ActivityChangeSendcodeBindingImpl;
import com.zalbevex.myy.databinding.ActivityChangeSingleEditBindingImpl;
import com.zalbevex.myy.databinding.ActivityChangeUserAgeSexLoginBindingImpl;
import com.zalbevex.myy.databinding.ActivityChangeUserLoginBindingImpl;
import com.zalbevex.myy.databinding.ActivityCheckAddCatGangBindingImpl;
import com.zalbevex.myy.databinding.ActivityCodeLoginBindingImpl;
import com.zalbevex.myy.databinding.ActivityCreateOrderBindingImpl;
import com.zalbevex.myy.databinding.ActivityDynamicDetailBindingImpl;
import com.zalbevex.myy.databinding.ActivityFeedbackBindingImpl;
import com.zalbevex.myy.databinding.ActivityFellowShipListBindingImpl;
import com.zalbevex.myy.databinding.ActivityFileLoaderBindingImpl;
import com.zalbevex.myy.databinding.ActivityGoodsDetailBindingImpl;
import com.zalbevex.myy.databinding.ActivityGoodsListBindingImpl;
import com.zalbevex.myy.databinding.ActivityGroupDetailBindingImpl;
import com.zalbevex.myy.databinding.ActivityLoginSelectBindingImpl;
import com.zalbevex.myy.databinding.ActivityMainBindingImpl;
import com.zalbevex.myy.databinding.ActivityMatchOrderInfoBindingImpl;
import com.zalbevex.myy.databinding.ActivityMatchSendWorkBindingImpl;
import com.zalbevex.myy.databinding.ActivityMeetDynamicDetailBindingImpl;
import com.zalbevex.myy.databinding.ActivityMeetFilterBindingImpl;
import com.zalbevex.myy.databinding.ActivityOtherMessageListBindingImpl;
import com.zalbevex.myy.databinding.ActivityRechargeBindingImpl;
import com.zalbevex.myy.databinding.ActivityReportBindingImpl;
import com.zalbevex.myy.databinding.ActivityRewardContentBindingImpl;
import com.zalbevex.myy.databinding.ActivitySearchCitySelectBindingImpl;
import com.zalbevex.myy.databinding.ActivitySearchHistoryMessageBindingImpl;
import com.zalbevex.myy.databinding.ActivitySearchKeyWordsBindingImpl;
import com.zalbevex.myy.databinding.ActivitySearchKeyWordsListBindingImpl;
import com.zalbevex.myy.databinding.ActivitySearchUserListBindingImpl;
import com.zalbevex.myy.databinding.ActivitySelectAreaBindingImpl;
import com.zalbevex.myy.databinding.ActivitySelectAreaCityBindingImpl;
import com.zalbevex.myy.databinding.ActivitySelectMeeetTagBindingImpl;
import com.zalbevex.myy.databinding.ActivityShowImageBindingImpl;
import com.zalbevex.myy.databinding.ActivityShowVideoBindingImpl;
import com.zalbevex.myy.databinding.ActivityShowWebViewBindingImpl;
import com.zalbevex.myy.databinding.ActivitySingleUserDetailBindingImpl;
import com.zalbevex.myy.databinding.ActivitySplashBindingImpl;
import com.zalbevex.myy.databinding.ActivityTabRadioListBindingImpl;
import com.zalbevex.myy.databinding.ActivityTitleAndListAllBgBindingImpl;
import com.zalbevex.myy.databinding.ActivityTitleAndListBindingImpl;
import com.zalbevex.myy.databinding.ActivityUserAccountCancellationReasonBindingImpl;
import com.zalbevex.myy.databinding.ActivityUserAccountCancellationSelectBindingImpl;
import com.zalbevex.myy.databinding.ActivityUserAccountCancellationStartBindingImpl;
import com.zalbevex.myy.databinding.ActivityUserCenterBindingImpl;
import com.zalbevex.myy.databinding.ActivityUserDetailBindingImpl;
import com.zalbevex.myy.databinding.ActivityUserSettingAccountsecurityBindingImpl;
import com.zalbevex.myy.databinding.ActivityUserSettingBlackListBindingImpl;
import com.zalbevex.myy.databinding.ActivityUserSettingPrivacyBindingImpl;
import com.zalbevex.myy.databinding.ActivityUserSettingRealCatBindingImpl;
import com.zalbevex.myy.databinding.ActivityUserSettingRealCatShowBindingImpl;
import com.zalbevex.myy.databinding.ActivityUserSettingRealCatSucBindingImpl;
import com.zalbevex.myy.databinding.ActivityUserSettingRealnameBindingImpl;
import com.zalbevex.myy.databinding.ActivityUserSettingRealnameSucBindingImpl;
import com.zalbevex.myy.databinding.ActivityWalletBindingImpl;
import com.zalbevex.myy.databinding.ActivityWishDetailBindingImpl;
import com.zalbevex.myy.databinding.ActivityWishOrCatDetailBindingImpl;
import com.zalbevex.myy.databinding.AdapterHomeCardBindingImpl;
import com.zalbevex.myy.databinding.BaseHeaderAllBgBindingImpl;
import com.zalbevex.myy.databinding.BaseHeaderAllBgWhiteBindingImpl;
import com.zalbevex.myy.databinding.BaseRecyclerviewSmartRefreshBindingImpl;
import com.zalbevex.myy.databinding.DialogFilterCatMeetBindingImpl;
import com.zalbevex.myy.databinding.DialogSelectMeeetTagBindingImpl;
import com.zalbevex.myy.databinding.FragmentCardBindingImpl;
import com.zalbevex.myy.databinding.FragmentCatGangBindingImpl;
import com.zalbevex.myy.databinding.FragmentCatMeetBindingImpl;
import com.zalbevex.myy.databinding.FragmentChildCatMeetBindingImpl;
import com.zalbevex.myy.databinding.FragmentHomeBindingImpl;
import com.zalbevex.myy.databinding.FragmentMatchBindingImpl;
import com.zalbevex.myy.databinding.FragmentMatchGetWorkBindingImpl;
import com.zalbevex.myy.databinding.FragmentMatchSendWorkBindingImpl;
import com.zalbevex.myy.databinding.FragmentMeAddCardListBindingImpl;
import com.zalbevex.myy.databinding.FragmentMeBindingImpl;
import com.zalbevex.myy.databinding.FragmentMeNewBindingImpl;
import com.zalbevex.myy.databinding.FragmentMeSettingBindingImpl;
import com.zalbevex.myy.databinding.FragmentMessageBindingImpl;
import com.zalbevex.myy.databinding.FragmentMessageBookBindingImpl;
import com.zalbevex.myy.databinding.FragmentRecyclerviewBindingImpl;
import com.zalbevex.myy.databinding.FragmentSmartRefreshBindingImpl;
import com.zalbevex.myy.databinding.FragmentSmartRefreshViewPagerBindingImpl;
import com.zalbevex.myy.databinding.FragmentSquareBindingImpl;
import com.zalbevex.myy.databinding.FragmentTestChildBindingImpl;
import com.zalbevex.myy.databinding.HeaderConversationListBindingImpl;
import com.zalbevex.myy.databinding.ItemImagecard2BindingImpl;
import com.zalbevex.myy.databinding.ItemImagecardBindingImpl;
import com.zalbevex.myy.databinding.LayoutLoginInputBindingImpl;
import com.zalbevex.myy.databinding.LayoutMeInfoBindingImpl;
import com.zalbevex.myy.databinding.LayoutMeInfoTopBindingImpl;
import com.zalbevex.myy.databinding.LayoutMeNewInfoBindingImpl;
import com.zalbevex.myy.databinding.LayoutPrivacyOtherLoginBindingImpl;
import com.zalbevex.myy.databinding.LayoutTitleTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every method reads static tables or builds new objects, so all
 * instances behave the same. Adding a layout touches four places: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a key in InnerLayoutIdLookup. If
 * they disagree, the tag round trip breaks for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder treats only values above 0 as known layouts, so 0 must never be given to a real
   * layout.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTDETAILS = 2;

  private static final int LAYOUT_ACTIVITYADDCATGANG = 3;

  /**
   * Each constant is one above the one before it, so the set runs from 1 to 110 with no gaps and
   * no duplicates. A duplicate value would make two switch case labels equal, which Java rejects
   * at compile time.
   */
  private static final int LAYOUT_ACTIVITYADDCATGANGSUC = 4;

  private static final int LAYOUT_ACTIVITYADDDYNAMIC = 5;

  private static final int LAYOUT_ACTIVITYADDMEETDYNAMIC = 6;

  private static final int LAYOUT_ACTIVITYADDORCHANGECAT = 7;

  private static final int LAYOUT_ACTIVITYADDWISH = 8;

  private static final int LAYOUT_ACTIVITYADDWISHSEND = 9;

  /**
   * ADDRESSINFO (10) sits after the ADDWISH entries only by spelling. It has its own layout and
   * tag and is unrelated to the ADD... constants before it.
   */
  private static final int LAYOUT_ACTIVITYADDRESSINFO = 10;

  private static final int LAYOUT_ACTIVITYCARDADD = 11;

  private static final int LAYOUT_ACTIVITYCARDLIST = 12;

  private static final int LAYOUT_ACTIVITYCATBOOK = 13;

  private static final int LAYOUT_ACTIVITYCATDETAIL = 14;

  private static final int LAYOUT_ACTIVITYCATGANGCONTAINER = 15;

  private static final int LAYOUT_ACTIVITYCATGANGDETAIL = 16;

  /**
   * The name keeps the layout's own spelling "chang". It is a separate id from the CHANGE...
   * constants after it, and the tag checked for it also uses "chang".
   */
  private static final int LAYOUT_ACTIVITYCHANGGROUPNAME = 17;

  private static final int LAYOUT_ACTIVITYCHANGEMULTIEDIT = 18;

  private static final int LAYOUT_ACTIVITYCHANGENOTEORSWITCHWISH = 19;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 20;

  private static final int LAYOUT_ACTIVITYCHANGESENDCODE = 21;

  private static final int LAYOUT_ACTIVITYCHANGESINGLEEDIT = 22;

  private static final int LAYOUT_ACTIVITYCHANGEUSERAGESEXLOGIN = 23;

  private static final int LAYOUT_ACTIVITYCHANGEUSERLOGIN = 24;

  private static final int LAYOUT_ACTIVITYCHECKADDCATGANG = 25;

  private static final int LAYOUT_ACTIVITYCODELOGIN = 26;

  private static final int LAYOUT_ACTIVITYCREATEORDER = 27;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 28;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 29;

  private static final int LAYOUT_ACTIVITYFELLOWSHIPLIST = 30;

  private static final int LAYOUT_ACTIVITYFILELOADER = 31;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 32;

  private static final int LAYOUT_ACTIVITYGOODSLIST = 33;

  private static final int LAYOUT_ACTIVITYGROUPDETAIL = 34;

  private static final int LAYOUT_ACTIVITYLOGINSELECT = 35;

  /**
   * Local id 36. It is used as the worked example in the static block and in the switch below.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 36;

  private static final int LAYOUT_ACTIVITYMATCHORDERINFO = 37;

  private static final int LAYOUT_ACTIVITYMATCHSENDWORK = 38;

  private static final int LAYOUT_ACTIVITYMEETDYNAMICDETAIL = 39;

  private static final int LAYOUT_ACTIVITYMEETFILTER = 40;

  private static final int LAYOUT_ACTIVITYOTHERMESSAGELIST = 41;

  private static final int LAYOUT_ACTIVITYRECHARGE = 42;

  private static final int LAYOUT_ACTIVITYREPORT = 43;

  private static final int LAYOUT_ACTIVITYREWARDCONTENT = 44;

  private static final int LAYOUT_ACTIVITYSEARCHCITYSELECT = 45;

  private static final int LAYOUT_ACTIVITYSEARCHHISTORYMESSAGE = 46;

  private static final int LAYOUT_ACTIVITYSEARCHKEYWORDS = 47;

  private static final int LAYOUT_ACTIVITYSEARCHKEYWORDSLIST = 48;

  private static final int LAYOUT_ACTIVITYSEARCHUSERLIST = 49;

  private static final int LAYOUT_ACTIVITYSELECTAREA = 50;

  private static final int LAYOUT_ACTIVITYSELECTAREACITY = 51;

  /**
   * The three-e spelling "MEEET" copies the layout name. The dialog constant with value 82 uses
   * the same spelling, and both expected tag strings must keep it exactly.
   */
  private static final int LAYOUT_ACTIVITYSELECTMEEETTAG = 52;

  private static final int LAYOUT_ACTIVITYSHOWIMAGE = 53;

  private static final int LAYOUT_ACTIVITYSHOWVIDEO = 54;

  private static final int LAYOUT_ACTIVITYSHOWWEBVIEW = 55;

  private static final int LAYOUT_ACTIVITYSINGLEUSERDETAIL = 56;

  private static final int LAYOUT_ACTIVITYSPLASH = 57;

  private static final int LAYOUT_ACTIVITYTABRADIOLIST = 58;

  /**
   * TITLEANDLIST (59) and TITLEANDLISTALLBG (60) share a prefix but stand for two layouts. Each
   * has its own tag, and the exact-equality check never lets one tag pass for the other.
   */
  private static final int LAYOUT_ACTIVITYTITLEANDLIST = 59;

  private static final int LAYOUT_ACTIVITYTITLEANDLISTALLBG = 60;

  private static final int LAYOUT_ACTIVITYUSERACCOUNTCANCELLATIONREASON = 61;

  private static final int LAYOUT_ACTIVITYUSERACCOUNTCANCELLATIONSELECT = 62;

  private static final int LAYOUT_ACTIVITYUSERACCOUNTCANCELLATIONSTART = 63;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 64;

  private static final int LAYOUT_ACTIVITYUSERDETAIL = 65;

  private static final int LAYOUT_ACTIVITYUSERSETTINGACCOUNTSECURITY = 66;

  private static final int LAYOUT_ACTIVITYUSERSETTINGBLACKLIST = 67;

  private static final int LAYOUT_ACTIVITYUSERSETTINGPRIVACY = 68;

  private static final int LAYOUT_ACTIVITYUSERSETTINGREALCAT = 69;

  private static final int LAYOUT_ACTIVITYUSERSETTINGREALCATSHOW = 70;

  private static final int LAYOUT_ACTIVITYUSERSETTINGREALCATSUC = 71;

  private static final int LAYOUT_ACTIVITYUSERSETTINGREALNAME = 72;

  private static final int LAYOUT_ACTIVITYUSERSETTINGREALNAMESUC = 73;

  /**
   * Local id 74, traced as an example in getLayoutId below.
   */
  private static final int LAYOUT_ACTIVITYWALLET = 74;

  private static final int LAYOUT_ACTIVITYWISHDETAIL = 75;

  private static final int LAYOUT_ACTIVITYWISHORCATDETAIL = 76;

  /**
   * From 77 on, the ids cover layouts whose names start with adapter_, base_, dialog_, fragment_,
   * header_, item_ or layout_ instead of activity_. The switch treats them all the same way.
   */
  private static final int LAYOUT_ADAPTERHOMECARD = 77;

  private static final int LAYOUT_BASEHEADERALLBG = 78;

  private static final int LAYOUT_BASEHEADERALLBGWHITE = 79;

  private static final int LAYOUT_BASERECYCLERVIEWSMARTREFRESH = 80;

  private static final int LAYOUT_DIALOGFILTERCATMEET = 81;

  private static final int LAYOUT_DIALOGSELECTMEEETTAG = 82;

  private static final int LAYOUT_FRAGMENTCARD = 83;

  private static final int LAYOUT_FRAGMENTCATGANG = 84;

  private static final int LAYOUT_FRAGMENTCATMEET = 85;

  private static final int LAYOUT_FRAGMENTCHILDCATMEET = 86;

  private static final int LAYOUT_FRAGMENTHOME = 87;

  private static final int LAYOUT_FRAGMENTMATCH = 88;

  private static final int LAYOUT_FRAGMENTMATCHGETWORK = 89;

  private static final int LAYOUT_FRAGMENTMATCHSENDWORK = 90;

  /**
   * FRAGMENTME (91) is a different layout from FRAGMENTMENEW (93) and FRAGMENTMESETTING (94).
   * Shared prefixes carry no meaning for the lookup, which compares whole ids and whole tags.
   */
  private static final int LAYOUT_FRAGMENTME = 91;

  private static final int LAYOUT_FRAGMENTMEADDCARDLIST = 92;

  private static final int LAYOUT_FRAGMENTMENEW = 93;

  private static final int LAYOUT_FRAGMENTMESETTING = 94;

  private static final int LAYOUT_FRAGMENTMESSAGE = 95;

  private static final int LAYOUT_FRAGMENTMESSAGEBOOK = 96;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 97;

  private static final int LAYOUT_FRAGMENTSMARTREFRESH = 98;

  private static final int LAYOUT_FRAGMENTSMARTREFRESHVIEWPAGER = 99;

  private static final int LAYOUT_FRAGMENTSQUARE = 100;

  private static final int LAYOUT_FRAGMENTTESTCHILD = 101;

  private static final int LAYOUT_HEADERCONVERSATIONLIST = 102;

  /**
   * ITEMIMAGECARD (103) and ITEMIMAGECARD2 (104) differ only by the trailing 2. Their tags differ
   * in the same way, so one binding cannot be built from the other's view.
   */
  private static final int LAYOUT_ITEMIMAGECARD = 103;

  private static final int LAYOUT_ITEMIMAGECARD2 = 104;

  private static final int LAYOUT_LAYOUTLOGININPUT = 105;

  private static final int LAYOUT_LAYOUTMEINFO = 106;

  private static final int LAYOUT_LAYOUTMEINFOTOP = 107;

  private static final int LAYOUT_LAYOUTMENEWINFO = 108;

  private static final int LAYOUT_LAYOUTPRIVACYOTHERLOGIN = 109;

  /**
   * The highest local id. It equals both the number of constants and the initial capacity passed
   * to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A new layout would take 111; both
   * tables still grow past 110 because the capacity is only a starting size.
   */
  private static final int LAYOUT_LAYOUTTITLETEXT = 110;

  /**
   * Keys are layout ids, whatever numbers the R.layout constants hold, and values are the dense
   * local ids above. SparseIntArray keeps its keys sorted and finds them by binary search, so a
   * lookup takes about seven comparisons over 110 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(110);

  static {
    // Each put pairs one layout with its local constant, and the puts run in ascending local-id
    // order. SparseIntArray sorts by key regardless of insertion order. If two puts shared a
    // layout id, the later one would replace the earlier and leave one local id unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_details, LAYOUT_ACTIVITYACCOUNTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_cat_gang, LAYOUT_ACTIVITYADDCATGANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_cat_gang_suc, LAYOUT_ACTIVITYADDCATGANGSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_dynamic, LAYOUT_ACTIVITYADDDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_meet_dynamic, LAYOUT_ACTIVITYADDMEETDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_or_change_cat, LAYOUT_ACTIVITYADDORCHANGECAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_wish, LAYOUT_ACTIVITYADDWISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_wish_send, LAYOUT_ACTIVITYADDWISHSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_info, LAYOUT_ACTIVITYADDRESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_add, LAYOUT_ACTIVITYCARDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_list, LAYOUT_ACTIVITYCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cat_book, LAYOUT_ACTIVITYCATBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cat_detail, LAYOUT_ACTIVITYCATDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cat_gang_container, LAYOUT_ACTIVITYCATGANGCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cat_gang_detail, LAYOUT_ACTIVITYCATGANGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chang_group_name, LAYOUT_ACTIVITYCHANGGROUPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_multi_edit, LAYOUT_ACTIVITYCHANGEMULTIEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_note_or_switch_wish, LAYOUT_ACTIVITYCHANGENOTEORSWITCHWISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_sendcode, LAYOUT_ACTIVITYCHANGESENDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_single_edit, LAYOUT_ACTIVITYCHANGESINGLEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_user_age_sex_login, LAYOUT_ACTIVITYCHANGEUSERAGESEXLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_user_login, LAYOUT_ACTIVITYCHANGEUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_add_cat_gang, LAYOUT_ACTIVITYCHECKADDCATGANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_login, LAYOUT_ACTIVITYCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_order, LAYOUT_ACTIVITYCREATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_detail, LAYOUT_ACTIVITYDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fellow_ship_list, LAYOUT_ACTIVITYFELLOWSHIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_loader, LAYOUT_ACTIVITYFILELOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_list, LAYOUT_ACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_detail, LAYOUT_ACTIVITYGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_select, LAYOUT_ACTIVITYLOGINSELECT);
    // Example: when layoutId equals R.layout.activity_main, get returns 36, and getDataBinder then
    // runs the LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_order_info, LAYOUT_ACTIVITYMATCHORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_send_work, LAYOUT_ACTIVITYMATCHSENDWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet_dynamic_detail, LAYOUT_ACTIVITYMEETDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet_filter, LAYOUT_ACTIVITYMEETFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_message_list, LAYOUT_ACTIVITYOTHERMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_content, LAYOUT_ACTIVITYREWARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_city_select, LAYOUT_ACTIVITYSEARCHCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_history_message, LAYOUT_ACTIVITYSEARCHHISTORYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_key_words, LAYOUT_ACTIVITYSEARCHKEYWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_key_words_list, LAYOUT_ACTIVITYSEARCHKEYWORDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_user_list, LAYOUT_ACTIVITYSEARCHUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_area, LAYOUT_ACTIVITYSELECTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_area_city, LAYOUT_ACTIVITYSELECTAREACITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_meeet_tag, LAYOUT_ACTIVITYSELECTMEEETTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_image, LAYOUT_ACTIVITYSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_video, LAYOUT_ACTIVITYSHOWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_web_view, LAYOUT_ACTIVITYSHOWWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_user_detail, LAYOUT_ACTIVITYSINGLEUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_radio_list, LAYOUT_ACTIVITYTABRADIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_title_and_list, LAYOUT_ACTIVITYTITLEANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_title_and_list_all_bg, LAYOUT_ACTIVITYTITLEANDLISTALLBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_account_cancellation_reason, LAYOUT_ACTIVITYUSERACCOUNTCANCELLATIONREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_account_cancellation_select, LAYOUT_ACTIVITYUSERACCOUNTCANCELLATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_account_cancellation_start, LAYOUT_ACTIVITYUSERACCOUNTCANCELLATIONSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setting_accountsecurity, LAYOUT_ACTIVITYUSERSETTINGACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setting_black_list, LAYOUT_ACTIVITYUSERSETTINGBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setting_privacy, LAYOUT_ACTIVITYUSERSETTINGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setting_real_cat, LAYOUT_ACTIVITYUSERSETTINGREALCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setting_real_cat_show, LAYOUT_ACTIVITYUSERSETTINGREALCATSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setting_real_cat_suc, LAYOUT_ACTIVITYUSERSETTINGREALCATSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setting_realname, LAYOUT_ACTIVITYUSERSETTINGREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_setting_realname_suc, LAYOUT_ACTIVITYUSERSETTINGREALNAMESUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wish_detail, LAYOUT_ACTIVITYWISHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wish_or_cat_detail, LAYOUT_ACTIVITYWISHORCATDETAIL);
    // Entries from here on use the non-activity local ids 77 to 110. Their order in this block
    // does not affect lookup, because only the key-value pairing matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_card, LAYOUT_ADAPTERHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_header_all_bg, LAYOUT_BASEHEADERALLBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_header_all_bg_white, LAYOUT_BASEHEADERALLBGWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_recyclerview_smart_refresh, LAYOUT_BASERECYCLERVIEWSMARTREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter_cat_meet, LAYOUT_DIALOGFILTERCATMEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_meeet_tag, LAYOUT_DIALOGSELECTMEEETTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cat_gang, LAYOUT_FRAGMENTCATGANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cat_meet, LAYOUT_FRAGMENTCATMEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_cat_meet, LAYOUT_FRAGMENTCHILDCATMEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match, LAYOUT_FRAGMENTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_get_work, LAYOUT_FRAGMENTMATCHGETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_send_work, LAYOUT_FRAGMENTMATCHSENDWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_add_card_list, LAYOUT_FRAGMENTMEADDCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_new, LAYOUT_FRAGMENTMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_setting, LAYOUT_FRAGMENTMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_book, LAYOUT_FRAGMENTMESSAGEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_refresh, LAYOUT_FRAGMENTSMARTREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_refresh_view_pager, LAYOUT_FRAGMENTSMARTREFRESHVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_child, LAYOUT_FRAGMENTTESTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_conversation_list, LAYOUT_HEADERCONVERSATIONLIST);
    // item_imagecard and item_imagecard2 are separate keys that map to 103 and 104. Swapping these
    // two puts would make the switch check each view against the other layout's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_imagecard, LAYOUT_ITEMIMAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_imagecard2, LAYOUT_ITEMIMAGECARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_input, LAYOUT_LAYOUTLOGININPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_me_info, LAYOUT_LAYOUTMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_me_info_top, LAYOUT_LAYOUTMEINFOTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_me_new_info, LAYOUT_LAYOUTMENEWINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_privacy_other_login, LAYOUT_LAYOUTPRIVACYOTHERLOGIN);
    // The static block finishes during class initialization, which the JVM completes before any
    // method of the class runs. So getDataBinder never sees a partly filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_text, LAYOUT_LAYOUTTITLETEXT);
  }

  /**
   * Returns a new binding for a single root view, or null when layoutId has no entry in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout, a bad view throws instead of returning null, so
   * a null result always means an unknown layout. The component argument goes unchanged to the
   * binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id with no entry, such as one belonging to another module's mapper, yields 0 here.
    // The guard below turns that into the null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For unknown layouts the view is never touched, so an untagged view, or even a null view,
    // gets null back instead of an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case runs. For a known layout, a null view
      // fails here with a NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout raises a plain RuntimeException. This is kept apart from
        // the IllegalArgumentException thrown below for a tag that is present but does not match.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with a fixed "layout/<name>_0" string,
      // then either build that layout's binding or throw. There is no default branch. All 110
      // local ids have a case, so the final return null is reached only for unknown layouts.
      switch(localizedLayoutId) {
        // equals is called on the string literal rather than on tag. A tag of another type, such
        // as an Integer, therefore just fails the comparison and reaches the
        // IllegalArgumentException, with no ClassCastException.
        case  LAYOUT_ACTIVITYABOUTME: {
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // The message names the layout that was expected and appends the received tag through
          // its toString. Example: an about-me layout id paired with a view tagged
          // "layout/activity_main_0" reports that string here.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTDETAILS: {
          if ("layout/activity_account_details_0".equals(tag)) {
            return new ActivityAccountDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCATGANG: {
          if ("layout/activity_add_cat_gang_0".equals(tag)) {
            return new ActivityAddCatGangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_cat_gang is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCATGANGSUC: {
          if ("layout/activity_add_cat_gang_suc_0".equals(tag)) {
            return new ActivityAddCatGangSucBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_cat_gang_suc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDYNAMIC: {
          if ("layout/activity_add_dynamic_0".equals(tag)) {
            return new ActivityAddDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMEETDYNAMIC: {
          if ("layout/activity_add_meet_dynamic_0".equals(tag)) {
            return new ActivityAddMeetDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_meet_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDORCHANGECAT: {
          if ("layout/activity_add_or_change_cat_0".equals(tag)) {
            return new ActivityAddOrChangeCatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_or_change_cat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDWISH: {
          if ("layout/activity_add_wish_0".equals(tag)) {
            return new ActivityAddWishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_wish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDWISHSEND: {
          if ("layout/activity_add_wish_send_0".equals(tag)) {
            return new ActivityAddWishSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_wish_send is invalid. Received: " + tag);
        }
        // Tag and binding class both use "address"; the ADD... cases above do not match this
        // layout's tag.
        case  LAYOUT_ACTIVITYADDRESSINFO: {
          if ("layout/activity_address_info_0".equals(tag)) {
            return new ActivityAddressInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDADD: {
          if ("layout/activity_card_add_0".equals(tag)) {
            return new ActivityCardAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDLIST: {
          if ("layout/activity_card_list_0".equals(tag)) {
            return new ActivityCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATBOOK: {
          if ("layout/activity_cat_book_0".equals(tag)) {
            return new ActivityCatBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cat_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATDETAIL: {
          if ("layout/activity_cat_detail_0".equals(tag)) {
            return new ActivityCatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cat_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATGANGCONTAINER: {
          if ("layout/activity_cat_gang_container_0".equals(tag)) {
            return new ActivityCatGangContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cat_gang_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATGANGDETAIL: {
          if ("layout/activity_cat_gang_detail_0".equals(tag)) {
            return new ActivityCatGangDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cat_gang_detail is invalid. Received: " + tag);
        }
        // The expected tag keeps the layout's "chang" spelling. A view tagged with a "change" form
        // of the name would be rejected here.
        case  LAYOUT_ACTIVITYCHANGGROUPNAME: {
          if ("layout/activity_chang_group_name_0".equals(tag)) {
            return new ActivityChangGroupNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chang_group_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEMULTIEDIT: {
          if ("layout/activity_change_multi_edit_0".equals(tag)) {
            return new ActivityChangeMultiEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_multi_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGENOTEORSWITCHWISH: {
          if ("layout/activity_change_note_or_switch_wish_0".equals(tag)) {
            return new ActivityChangeNoteOrSwitchWishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_note_or_switch_wish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGESENDCODE: {
          if ("layout/activity_change_sendcode_0".equals(tag)) {
            return new ActivityChangeSendcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_sendcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGESINGLEEDIT: {
          if ("layout/activity_change_single_edit_0".equals(tag)) {
            return new ActivityChangeSingleEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_single_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEUSERAGESEXLOGIN: {
          if ("layout/activity_change_user_age_sex_login_0".equals(tag)) {
            return new ActivityChangeUserAgeSexLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_user_age_sex_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEUSERLOGIN: {
          if ("layout/activity_change_user_login_0".equals(tag)) {
            return new ActivityChangeUserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_user_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKADDCATGANG: {
          if ("layout/activity_check_add_cat_gang_0".equals(tag)) {
            return new ActivityCheckAddCatGangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_add_cat_gang is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODELOGIN: {
          if ("layout/activity_code_login_0".equals(tag)) {
            return new ActivityCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEORDER: {
          if ("layout/activity_create_order_0".equals(tag)) {
            return new ActivityCreateOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICDETAIL: {
          if ("layout/activity_dynamic_detail_0".equals(tag)) {
            return new ActivityDynamicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFELLOWSHIPLIST: {
          if ("layout/activity_fellow_ship_list_0".equals(tag)) {
            return new ActivityFellowShipListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fellow_ship_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILELOADER: {
          if ("layout/activity_file_loader_0".equals(tag)) {
            return new ActivityFileLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSLIST: {
          if ("layout/activity_goods_list_0".equals(tag)) {
            return new ActivityGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPDETAIL: {
          if ("layout/activity_group_detail_0".equals(tag)) {
            return new ActivityGroupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSELECT: {
          if ("layout/activity_login_select_0".equals(tag)) {
            return new ActivityLoginSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_select is invalid. Received: " + tag);
        }
        // Trace: layout id R.layout.activity_main gives local id 36. A view whose tag equals
        // "layout/activity_main_0" yields a new ActivityMainBindingImpl, and any other non-null
        // tag throws with that tag in the message.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHORDERINFO: {
          if ("layout/activity_match_order_info_0".equals(tag)) {
            return new ActivityMatchOrderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHSENDWORK: {
          if ("layout/activity_match_send_work_0".equals(tag)) {
            return new ActivityMatchSendWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_send_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETDYNAMICDETAIL: {
          if ("layout/activity_meet_dynamic_detail_0".equals(tag)) {
            return new ActivityMeetDynamicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meet_dynamic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETFILTER: {
          if ("layout/activity_meet_filter_0".equals(tag)) {
            return new ActivityMeetFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meet_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERMESSAGELIST: {
          if ("layout/activity_other_message_list_0".equals(tag)) {
            return new ActivityOtherMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDCONTENT: {
          if ("layout/activity_reward_content_0".equals(tag)) {
            return new ActivityRewardContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCITYSELECT: {
          if ("layout/activity_search_city_select_0".equals(tag)) {
            return new ActivitySearchCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHHISTORYMESSAGE: {
          if ("layout/activity_search_history_message_0".equals(tag)) {
            return new ActivitySearchHistoryMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_history_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHKEYWORDS: {
          if ("layout/activity_search_key_words_0".equals(tag)) {
            return new ActivitySearchKeyWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_key_words is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHKEYWORDSLIST: {
          if ("layout/activity_search_key_words_list_0".equals(tag)) {
            return new ActivitySearchKeyWordsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_key_words_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHUSERLIST: {
          if ("layout/activity_search_user_list_0".equals(tag)) {
            return new ActivitySearchUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTAREA: {
          if ("layout/activity_select_area_0".equals(tag)) {
            return new ActivitySelectAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTAREACITY: {
          if ("layout/activity_select_area_city_0".equals(tag)) {
            return new ActivitySelectAreaCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_area_city is invalid. Received: " + tag);
        }
        // The expected tag keeps the three-e spelling, as does the dialog case with local id 82.
        // Both views must carry exactly these strings.
        case  LAYOUT_ACTIVITYSELECTMEEETTAG: {
          if ("layout/activity_select_meeet_tag_0".equals(tag)) {
            return new ActivitySelectMeeetTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_meeet_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWIMAGE: {
          if ("layout/activity_show_image_0".equals(tag)) {
            return new ActivityShowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWVIDEO: {
          if ("layout/activity_show_video_0".equals(tag)) {
            return new ActivityShowVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWWEBVIEW: {
          if ("layout/activity_show_web_view_0".equals(tag)) {
            return new ActivityShowWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEUSERDETAIL: {
          if ("layout/activity_single_user_detail_0".equals(tag)) {
            return new ActivitySingleUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABRADIOLIST: {
          if ("layout/activity_tab_radio_list_0".equals(tag)) {
            return new ActivityTabRadioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_radio_list is invalid. Received: " + tag);
        }
        // Equality is exact, so a view tagged "layout/activity_title_and_list_all_bg_0" fails this
        // case even though it starts with this case's name. It is accepted only under local id 60.
        case  LAYOUT_ACTIVITYTITLEANDLIST: {
          if ("layout/activity_title_and_list_0".equals(tag)) {
            return new ActivityTitleAndListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_title_and_list is invalid. Received: " + tag);
        }
        // Counterpart of the shorter title-and-list case. Each of the two layouts accepts only its
        // own full tag.
        case  LAYOUT_ACTIVITYTITLEANDLISTALLBG: {
          if ("layout/activity_title_and_list_all_bg_0".equals(tag)) {
            return new ActivityTitleAndListAllBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_title_and_list_all_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERACCOUNTCANCELLATIONREASON: {
          if ("layout/activity_user_account_cancellation_reason_0".equals(tag)) {
            return new ActivityUserAccountCancellationReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_account_cancellation_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERACCOUNTCANCELLATIONSELECT: {
          if ("layout/activity_user_account_cancellation_select_0".equals(tag)) {
            return new ActivityUserAccountCancellationSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_account_cancellation_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERACCOUNTCANCELLATIONSTART: {
          if ("layout/activity_user_account_cancellation_start_0".equals(tag)) {
            return new ActivityUserAccountCancellationStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_account_cancellation_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTER: {
          if ("layout/activity_user_center_0".equals(tag)) {
            return new ActivityUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAIL: {
          if ("layout/activity_user_detail_0".equals(tag)) {
            return new ActivityUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTINGACCOUNTSECURITY: {
          if ("layout/activity_user_setting_accountsecurity_0".equals(tag)) {
            return new ActivityUserSettingAccountsecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting_accountsecurity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTINGBLACKLIST: {
          if ("layout/activity_user_setting_black_list_0".equals(tag)) {
            return new ActivityUserSettingBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTINGPRIVACY: {
          if ("layout/activity_user_setting_privacy_0".equals(tag)) {
            return new ActivityUserSettingPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTINGREALCAT: {
          if ("layout/activity_user_setting_real_cat_0".equals(tag)) {
            return new ActivityUserSettingRealCatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting_real_cat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTINGREALCATSHOW: {
          if ("layout/activity_user_setting_real_cat_show_0".equals(tag)) {
            return new ActivityUserSettingRealCatShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting_real_cat_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTINGREALCATSUC: {
          if ("layout/activity_user_setting_real_cat_suc_0".equals(tag)) {
            return new ActivityUserSettingRealCatSucBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting_real_cat_suc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTINGREALNAME: {
          if ("layout/activity_user_setting_realname_0".equals(tag)) {
            return new ActivityUserSettingRealnameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting_realname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTINGREALNAMESUC: {
          if ("layout/activity_user_setting_realname_suc_0".equals(tag)) {
            return new ActivityUserSettingRealnameSucBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_setting_realname_suc is invalid. Received: " + tag);
        }
        // Trace: local id 74 accepts only the wallet tag. getLayoutId maps that same tag back to
        // R.layout.activity_wallet.
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWISHDETAIL: {
          if ("layout/activity_wish_detail_0".equals(tag)) {
            return new ActivityWishDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wish_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWISHORCATDETAIL: {
          if ("layout/activity_wish_or_cat_detail_0".equals(tag)) {
            return new ActivityWishOrCatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wish_or_cat_detail is invalid. Received: " + tag);
        }
        // First case outside the activity_ group. It follows the same tag-then-construct pattern
        // as every case before it.
        case  LAYOUT_ADAPTERHOMECARD: {
          if ("layout/adapter_home_card_0".equals(tag)) {
            return new AdapterHomeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_card is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEHEADERALLBG: {
          if ("layout/base_header_all_bg_0".equals(tag)) {
            return new BaseHeaderAllBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_header_all_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEHEADERALLBGWHITE: {
          if ("layout/base_header_all_bg_white_0".equals(tag)) {
            return new BaseHeaderAllBgWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_header_all_bg_white is invalid. Received: " + tag);
        }
        case  LAYOUT_BASERECYCLERVIEWSMARTREFRESH: {
          if ("layout/base_recyclerview_smart_refresh_0".equals(tag)) {
            return new BaseRecyclerviewSmartRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_recyclerview_smart_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERCATMEET: {
          if ("layout/dialog_filter_cat_meet_0".equals(tag)) {
            return new DialogFilterCatMeetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_cat_meet is invalid. Received: " + tag);
        }
        // Dialog layouts go through the same check. A dialog root view must carry this tag just as
        // an activity root view must carry its own.
        case  LAYOUT_DIALOGSELECTMEEETTAG: {
          if ("layout/dialog_select_meeet_tag_0".equals(tag)) {
            return new DialogSelectMeeetTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_meeet_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARD: {
          if ("layout/fragment_card_0".equals(tag)) {
            return new FragmentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATGANG: {
          if ("layout/fragment_cat_gang_0".equals(tag)) {
            return new FragmentCatGangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cat_gang is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATMEET: {
          if ("layout/fragment_cat_meet_0".equals(tag)) {
            return new FragmentCatMeetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cat_meet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDCATMEET: {
          if ("layout/fragment_child_cat_meet_0".equals(tag)) {
            return new FragmentChildCatMeetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_cat_meet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCH: {
          if ("layout/fragment_match_0".equals(tag)) {
            return new FragmentMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHGETWORK: {
          if ("layout/fragment_match_get_work_0".equals(tag)) {
            return new FragmentMatchGetWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_get_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHSENDWORK: {
          if ("layout/fragment_match_send_work_0".equals(tag)) {
            return new FragmentMatchSendWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_send_work is invalid. Received: " + tag);
        }
        // Only the exact fragment_me tag passes. The fragment_me_add_card_list, fragment_me_new
        // and fragment_me_setting views each have their own case.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEADDCARDLIST: {
          if ("layout/fragment_me_add_card_list_0".equals(tag)) {
            return new FragmentMeAddCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_add_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENEW: {
          if ("layout/fragment_me_new_0".equals(tag)) {
            return new FragmentMeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESETTING: {
          if ("layout/fragment_me_setting_0".equals(tag)) {
            return new FragmentMeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEBOOK: {
          if ("layout/fragment_message_book_0".equals(tag)) {
            return new FragmentMessageBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEW: {
          if ("layout/fragment_recyclerview_0".equals(tag)) {
            return new FragmentRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTREFRESH: {
          if ("layout/fragment_smart_refresh_0".equals(tag)) {
            return new FragmentSmartRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTREFRESHVIEWPAGER: {
          if ("layout/fragment_smart_refresh_view_pager_0".equals(tag)) {
            return new FragmentSmartRefreshViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_refresh_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUARE: {
          if ("layout/fragment_square_0".equals(tag)) {
            return new FragmentSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTCHILD: {
          if ("layout/fragment_test_child_0".equals(tag)) {
            return new FragmentTestChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_child is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERCONVERSATIONLIST: {
          if ("layout/header_conversation_list_0".equals(tag)) {
            return new HeaderConversationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_conversation_list is invalid. Received: " + tag);
        }
        // Local id 103 accepts only the tag without a trailing 2. The item_imagecard2 view goes to
        // the next case.
        case  LAYOUT_ITEMIMAGECARD: {
          if ("layout/item_imagecard_0".equals(tag)) {
            return new ItemImagecardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_imagecard is invalid. Received: " + tag);
        }
        // Local id 104. The digit sits before the "_0" suffix in the tag, matching the key stored
        // in InnerLayoutIdLookup.
        case  LAYOUT_ITEMIMAGECARD2: {
          if ("layout/item_imagecard2_0".equals(tag)) {
            return new ItemImagecard2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_imagecard2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGININPUT: {
          if ("layout/layout_login_input_0".equals(tag)) {
            return new LayoutLoginInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEINFO: {
          if ("layout/layout_me_info_0".equals(tag)) {
            return new LayoutMeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEINFOTOP: {
          if ("layout/layout_me_info_top_0".equals(tag)) {
            return new LayoutMeInfoTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_info_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMENEWINFO: {
          if ("layout/layout_me_new_info_0".equals(tag)) {
            return new LayoutMeNewInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_new_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRIVACYOTHERLOGIN: {
          if ("layout/layout_privacy_other_login_0".equals(tag)) {
            return new LayoutPrivacyOtherLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_privacy_other_login is invalid. Received: " + tag);
        }
        // Last case, for local id 110. A constant added above 110 without its own case here would
        // fall through the switch and return null even though its lookup entry exists.
        case  LAYOUT_LAYOUTTITLETEXT: {
          if ("layout/layout_title_text_0".equals(tag)) {
            return new LayoutTitleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because every positive local id either returns a
    // binding or throws inside the switch.
    return null;
  }

  /**
   * Array form of getDataBinder, for a layout that has more than one root view. It returns null
   * for a null or empty array and for unknown layouts. For known layouts it only checks the first
   * tag, and no branch builds a binding, so this method never returns a non-null value.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before anything else so that views[0] below cannot be out of bounds. An empty array
    // returns null even for a known layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form: 0 means the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Later elements, including null ones, are never
      // examined, and a null first element throws NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The untagged-view failure matches the single-view method's RuntimeException message.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for a known layout whose first view has a tag, since no case list follows the
    // tag check in this form.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag string goes in and a layout id comes out,
   * with 0 meaning not found. Example: "layout/activity_wallet_0" returns
   * R.layout.activity_wallet. Passing that id with a view carrying the same tag back into
   * getDataBinder selects local id 74 and builds ActivityWalletBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also avoids touching InnerLayoutIdLookup, so that holder class is
    // not initialized just to answer a null tag.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's initialization, so its 110
    // puts run on the first non-null lookup. Keys are matched exactly and case-sensitively, and an
    // unlisted tag gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning tmpVal directly would unbox a null and throw NullPointerException for an unknown
    // tag. Mapping null to 0 first gives the same not-found value that SparseIntArray uses above.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding id, or null for any id other than 0 and 1, because
   * SparseArray.get returns null for a missing key. Unlike getLayoutId, this method substitutes no
   * default value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys initializes that holder on first use. Every later call then
    // reads the same two-entry table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding a new instance of each of five other mappers. Nothing is
   * cached, so separate calls return distinct list and mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Fully qualified names are required because each added class has the simple name
    // DataBinderMapperImpl, the same as this class. An import would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // Two of the five mappers come from subpackages of this class's own package. The order of the
    // adds is the order of the returned list.
    result.add(new com.zalbevex.myy.chat.DataBinderMapperImpl());
    result.add(new com.zalbevex.myy.res.DataBinderMapperImpl());
    result.add(new com.cyleto.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-id names, kept in a nested class so the table is built only when
   * convertBrIdToString first reads it. JVM class initialization runs that build exactly once,
   * even when the first calls come from several threads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two entries added below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 gets the name "_all" and id 1 gets "vm"; no other id has a name in this table.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout table that getLayoutId reads, built lazily on first access in the
   * same way as InnerBrLookup. Its keys are the very strings the switch in getDataBinder compares
   * against, so each key must match a case there for the round trip to work.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Boxed Integer values let a missing key come back as null, which getLayoutId turns into 0.
     * With a requested capacity of 110, HashMap uses 128 buckets and a resize threshold of 128 ×
     * 0.75 = 96. Filling all 110 entries therefore causes one resize to 256 buckets.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(110);

    static {
      // Each key is "layout/" followed by the layout name and then "_0", the same literal checked
      // in the matching switch case. This first key resolves to the layout that has local id 1.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_account_details_0", R.layout.activity_account_details);
      sKeys.put("layout/activity_add_cat_gang_0", R.layout.activity_add_cat_gang);
      sKeys.put("layout/activity_add_cat_gang_suc_0", R.layout.activity_add_cat_gang_suc);
      sKeys.put("layout/activity_add_dynamic_0", R.layout.activity_add_dynamic);
      sKeys.put("layout/activity_add_meet_dynamic_0", R.layout.activity_add_meet_dynamic);
      sKeys.put("layout/activity_add_or_change_cat_0", R.layout.activity_add_or_change_cat);
      sKeys.put("layout/activity_add_wish_0", R.layout.activity_add_wish);
      sKeys.put("layout/activity_add_wish_send_0", R.layout.activity_add_wish_send);
      sKeys.put("layout/activity_address_info_0", R.layout.activity_address_info);
      sKeys.put("layout/activity_card_add_0", R.layout.activity_card_add);
      sKeys.put("layout/activity_card_list_0", R.layout.activity_card_list);
      sKeys.put("layout/activity_cat_book_0", R.layout.activity_cat_book);
      sKeys.put("layout/activity_cat_detail_0", R.layout.activity_cat_detail);
      sKeys.put("layout/activity_cat_gang_container_0", R.layout.activity_cat_gang_container);
      sKeys.put("layout/activity_cat_gang_detail_0", R.layout.activity_cat_gang_detail);
      sKeys.put("layout/activity_chang_group_name_0", R.layout.activity_chang_group_name);
      sKeys.put("layout/activity_change_multi_edit_0", R.layout.activity_change_multi_edit);
      sKeys.put("layout/activity_change_note_or_switch_wish_0", R.layout.activity_change_note_or_switch_wish);
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_change_sendcode_0", R.layout.activity_change_sendcode);
      sKeys.put("layout/activity_change_single_edit_0", R.layout.activity_change_single_edit);
      sKeys.put("layout/activity_change_user_age_sex_login_0", R.layout.activity_change_user_age_sex_login);
      sKeys.put("layout/activity_change_user_login_0", R.layout.activity_change_user_login);
      sKeys.put("layout/activity_check_add_cat_gang_0", R.layout.activity_check_add_cat_gang);
      sKeys.put("layout/activity_code_login_0", R.layout.activity_code_login);
      sKeys.put("layout/activity_create_order_0", R.layout.activity_create_order);
      sKeys.put("layout/activity_dynamic_detail_0", R.layout.activity_dynamic_detail);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_fellow_ship_list_0", R.layout.activity_fellow_ship_list);
      sKeys.put("layout/activity_file_loader_0", R.layout.activity_file_loader);
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_list_0", R.layout.activity_goods_list);
      sKeys.put("layout/activity_group_detail_0", R.layout.activity_group_detail);
      sKeys.put("layout/activity_login_select_0", R.layout.activity_login_select);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_match_order_info_0", R.layout.activity_match_order_info);
      sKeys.put("layout/activity_match_send_work_0", R.layout.activity_match_send_work);
      sKeys.put("layout/activity_meet_dynamic_detail_0", R.layout.activity_meet_dynamic_detail);
      sKeys.put("layout/activity_meet_filter_0", R.layout.activity_meet_filter);
      sKeys.put("layout/activity_other_message_list_0", R.layout.activity_other_message_list);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_reward_content_0", R.layout.activity_reward_content);
      sKeys.put("layout/activity_search_city_select_0", R.layout.activity_search_city_select);
      sKeys.put("layout/activity_search_history_message_0", R.layout.activity_search_history_message);
      sKeys.put("layout/activity_search_key_words_0", R.layout.activity_search_key_words);
      sKeys.put("layout/activity_search_key_words_list_0", R.layout.activity_search_key_words_list);
      sKeys.put("layout/activity_search_user_list_0", R.layout.activity_search_user_list);
      sKeys.put("layout/activity_select_area_0", R.layout.activity_select_area);
      sKeys.put("layout/activity_select_area_city_0", R.layout.activity_select_area_city);
      sKeys.put("layout/activity_select_meeet_tag_0", R.layout.activity_select_meeet_tag);
      sKeys.put("layout/activity_show_image_0", R.layout.activity_show_image);
      sKeys.put("layout/activity_show_video_0", R.layout.activity_show_video);
      sKeys.put("layout/activity_show_web_view_0", R.layout.activity_show_web_view);
      sKeys.put("layout/activity_single_user_detail_0", R.layout.activity_single_user_detail);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tab_radio_list_0", R.layout.activity_tab_radio_list);
      sKeys.put("layout/activity_title_and_list_0", R.layout.activity_title_and_list);
      sKeys.put("layout/activity_title_and_list_all_bg_0", R.layout.activity_title_and_list_all_bg);
      sKeys.put("layout/activity_user_account_cancellation_reason_0", R.layout.activity_user_account_cancellation_reason);
      sKeys.put("layout/activity_user_account_cancellation_select_0", R.layout.activity_user_account_cancellation_select);
      sKeys.put("layout/activity_user_account_cancellation_start_0", R.layout.activity_user_account_cancellation_start);
      sKeys.put("layout/activity_user_center_0", R.layout.activity_user_center);
      sKeys.put("layout/activity_user_detail_0", R.layout.activity_user_detail);
      sKeys.put("layout/activity_user_setting_accountsecurity_0", R.layout.activity_user_setting_accountsecurity);
      sKeys.put("layout/activity_user_setting_black_list_0", R.layout.activity_user_setting_black_list);
      sKeys.put("layout/activity_user_setting_privacy_0", R.layout.activity_user_setting_privacy);
      sKeys.put("layout/activity_user_setting_real_cat_0", R.layout.activity_user_setting_real_cat);
      sKeys.put("layout/activity_user_setting_real_cat_show_0", R.layout.activity_user_setting_real_cat_show);
      sKeys.put("layout/activity_user_setting_real_cat_suc_0", R.layout.activity_user_setting_real_cat_suc);
      sKeys.put("layout/activity_user_setting_realname_0", R.layout.activity_user_setting_realname);
      sKeys.put("layout/activity_user_setting_realname_suc_0", R.layout.activity_user_setting_realname_suc);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_wish_detail_0", R.layout.activity_wish_detail);
      sKeys.put("layout/activity_wish_or_cat_detail_0", R.layout.activity_wish_or_cat_detail);
      sKeys.put("layout/adapter_home_card_0", R.layout.adapter_home_card);
      sKeys.put("layout/base_header_all_bg_0", R.layout.base_header_all_bg);
      sKeys.put("layout/base_header_all_bg_white_0", R.layout.base_header_all_bg_white);
      sKeys.put("layout/base_recyclerview_smart_refresh_0", R.layout.base_recyclerview_smart_refresh);
      sKeys.put("layout/dialog_filter_cat_meet_0", R.layout.dialog_filter_cat_meet);
      sKeys.put("layout/dialog_select_meeet_tag_0", R.layout.dialog_select_meeet_tag);
      sKeys.put("layout/fragment_card_0", R.layout.fragment_card);
      sKeys.put("layout/fragment_cat_gang_0", R.layout.fragment_cat_gang);
      sKeys.put("layout/fragment_cat_meet_0", R.layout.fragment_cat_meet);
      sKeys.put("layout/fragment_child_cat_meet_0", R.layout.fragment_child_cat_meet);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_match_0", R.layout.fragment_match);
      sKeys.put("layout/fragment_match_get_work_0", R.layout.fragment_match_get_work);
      sKeys.put("layout/fragment_match_send_work_0", R.layout.fragment_match_send_work);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_me_add_card_list_0", R.layout.fragment_me_add_card_list);
      sKeys.put("layout/fragment_me_new_0", R.layout.fragment_me_new);
      sKeys.put("layout/fragment_me_setting_0", R.layout.fragment_me_setting);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_message_book_0", R.layout.fragment_message_book);
      sKeys.put("layout/fragment_recyclerview_0", R.layout.fragment_recyclerview);
      sKeys.put("layout/fragment_smart_refresh_0", R.layout.fragment_smart_refresh);
      sKeys.put("layout/fragment_smart_refresh_view_pager_0", R.layout.fragment_smart_refresh_view_pager);
      sKeys.put("layout/fragment_square_0", R.layout.fragment_square);
      sKeys.put("layout/fragment_test_child_0", R.layout.fragment_test_child);
      sKeys.put("layout/header_conversation_list_0", R.layout.header_conversation_list);
      sKeys.put("layout/item_imagecard_0", R.layout.item_imagecard);
      // The digit 2 comes before the "_0" suffix, so this key differs from the item_imagecard key
      // just above. The two map to different layout ids.
      sKeys.put("layout/item_imagecard2_0", R.layout.item_imagecard2);
      sKeys.put("layout/layout_login_input_0", R.layout.layout_login_input);
      sKeys.put("layout/layout_me_info_0", R.layout.layout_me_info);
      sKeys.put("layout/layout_me_info_top_0", R.layout.layout_me_info_top);
      sKeys.put("layout/layout_me_new_info_0", R.layout.layout_me_new_info);
      sKeys.put("layout/layout_privacy_other_login_0", R.layout.layout_privacy_other_login);
      // Last of the 110 keys, one for each local id. A key added here without a matching
      // INTERNAL_LAYOUT_ID_LOOKUP entry and switch case would still resolve in getLayoutId, but
      // getDataBinder would return null for the layout id it produces.
      sKeys.put("layout/layout_title_text_0", R.layout.layout_title_text);
    }
  }
}
