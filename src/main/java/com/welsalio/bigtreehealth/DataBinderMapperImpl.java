/*
 * Maps layout resources to their binding classes for the data-binding library. getDataBinder turns
 * a layout resource id into a local number from 1 to 84 through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag against the one tag string expected for that layout, and builds the matching
 * *BindingImpl. getLayoutId goes the other way: it turns a tag such as "layout/activity_login_0"
 * back into its R.layout id through InnerLayoutIdLookup. convertBrIdToString names the four
 * binding variable ids, and collectDependencies lists the library's base adapters mapper. All
 * tables are static, filled once in static initializers and only read afterward.
 */
package com.welsalio.bigtreehealth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.databinding.ActivityAddBabyDiaperBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddBabyFeedBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddBabyGrowUpBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddBabyInfo1BindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddBabyInfo2BindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddBodyRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddEggInfo1BindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddEggInfo2BindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddFatRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddHbRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddHctRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddKetoneRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddLivingRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddMeetingMeBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddMyMeetingBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddOtherRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddOxygenBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddPregnantRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddPressureRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddSugarRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddTchoRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddTemperatureRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityAddUricAcidRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityBabyBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityBabyChartBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityBabyInjectBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityBabySelectAddRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityBodyRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityBuyBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityCouponDetailBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityCouponDetailNewBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityEnterRecognizeCodeBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityExperienceConfirmBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityFuBonDetailBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityHealthBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityHealthReportBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityLoginBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityMeasureRemindBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityMeasureRemindEditBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityMedRemindBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityMedRemindEditBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityMeetingBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityMemberEditBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityMemberInfoNewBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityMhbBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityNotificationBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityNotificationContentBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityNotificationMdmmeasureReportBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityNotificationSettingBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityOtherRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityPregRemindBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityPregnantBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityPressureRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityQaAddBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityQaChildBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityQaGroupBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityReceiveSmsBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityRegisterBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityRegisterPhoneBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityResetPasswordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivitySomeonesHealthBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivitySsoLoginBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivitySsoMeetingBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivitySsoOtherRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivitySsoRegisterPhoneBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivitySugarRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ActivityTemperatureRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.DialogBluConnectSuccessBindingImpl;
import com.welsalio.bigtreehealth.databinding.FragmentEggRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.FragmentHomeWeatherBindingImpl;
import com.welsalio.bigtreehealth.databinding.FragmentLivingRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.FragmentPregnantRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ItemBabyBaseMeasureBindingImpl;
import com.welsalio.bigtreehealth.databinding.ItemHealthInfoBindingImpl;
import com.welsalio.bigtreehealth.databinding.ItemHomeComBindingImpl;
import com.welsalio.bigtreehealth.databinding.ItemLivingRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ItemMeetingDataBindingImpl;
import com.welsalio.bigtreehealth.databinding.ItemNotificationBindingImpl;
import com.welsalio.bigtreehealth.databinding.ItemQaChildBindingImpl;
import com.welsalio.bigtreehealth.databinding.ItemQaGroupBindingImpl;
import com.welsalio.bigtreehealth.databinding.ItemQaMemberBindingImpl;
import com.welsalio.bigtreehealth.databinding.ItemSingleHealthRecord1BindingImpl;
import com.welsalio.bigtreehealth.databinding.ItemSingleHealthRecordBindingImpl;
import com.welsalio.bigtreehealth.databinding.ItemVaccineDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds no instance state, so every instance shares the same static tables. The tables
 * must agree with each other: each layout needs a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP
 * entry, a case in the single-view getDataBinder and a tag entry in InnerLayoutIdLookup. Leaving
 * one of these out makes that layout come back as null or 0 from whichever method reads the table
 * without it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats only results above 0 as this class's layouts. The numbers
   * follow the alphabetical order of the layout file names and run without gaps up to 84.
   */
  private static final int LAYOUT_ACTIVITYADDBABYDIAPER = 1;

  private static final int LAYOUT_ACTIVITYADDBABYFEED = 2;

  private static final int LAYOUT_ACTIVITYADDBABYGROWUP = 3;

  private static final int LAYOUT_ACTIVITYADDBABYINFO1 = 4;

  private static final int LAYOUT_ACTIVITYADDBABYINFO2 = 5;

  private static final int LAYOUT_ACTIVITYADDBODYRECORD = 6;

  private static final int LAYOUT_ACTIVITYADDEGGINFO1 = 7;

  private static final int LAYOUT_ACTIVITYADDEGGINFO2 = 8;

  private static final int LAYOUT_ACTIVITYADDFATRECORD = 9;

  private static final int LAYOUT_ACTIVITYADDHBRECORD = 10;

  private static final int LAYOUT_ACTIVITYADDHCTRECORD = 11;

  private static final int LAYOUT_ACTIVITYADDKETONERECORD = 12;

  private static final int LAYOUT_ACTIVITYADDLIVINGRECORD = 13;

  private static final int LAYOUT_ACTIVITYADDMEETINGME = 14;

  private static final int LAYOUT_ACTIVITYADDMYMEETING = 15;

  private static final int LAYOUT_ACTIVITYADDOTHERRECORD = 16;

  private static final int LAYOUT_ACTIVITYADDOXYGEN = 17;

  private static final int LAYOUT_ACTIVITYADDPREGNANTRECORD = 18;

  private static final int LAYOUT_ACTIVITYADDPRESSURERECORD = 19;

  private static final int LAYOUT_ACTIVITYADDSUGARRECORD = 20;

  private static final int LAYOUT_ACTIVITYADDTCHORECORD = 21;

  private static final int LAYOUT_ACTIVITYADDTEMPERATURERECORD = 22;

  private static final int LAYOUT_ACTIVITYADDURICACIDRECORD = 23;

  /**
   * activity_baby sorts after every activity_add_ name, so it takes 24, right after the last add
   * screen at 23. These numbers are private to this class, so renumbering only has to keep the
   * constants, the lookup puts and the switch cases consistent with each other.
   */
  private static final int LAYOUT_ACTIVITYBABY = 24;

  private static final int LAYOUT_ACTIVITYBABYCHART = 25;

  private static final int LAYOUT_ACTIVITYBABYINJECT = 26;

  private static final int LAYOUT_ACTIVITYBABYSELECTADDRECORD = 27;

  private static final int LAYOUT_ACTIVITYBODYRECORD = 28;

  private static final int LAYOUT_ACTIVITYBUY = 29;

  /**
   * activity_coupon_detail and activity_coupon_detail_new are two separate layouts with their own
   * numbers, tags and binding classes.
   */
  private static final int LAYOUT_ACTIVITYCOUPONDETAIL = 30;

  private static final int LAYOUT_ACTIVITYCOUPONDETAILNEW = 31;

  private static final int LAYOUT_ACTIVITYENTERRECOGNIZECODE = 32;

  private static final int LAYOUT_ACTIVITYEXPERIENCECONFIRM = 33;

  private static final int LAYOUT_ACTIVITYFUBONDETAIL = 34;

  private static final int LAYOUT_ACTIVITYHEALTH = 35;

  private static final int LAYOUT_ACTIVITYHEALTHREPORT = 36;

  private static final int LAYOUT_ACTIVITYLOGIN = 37;

  private static final int LAYOUT_ACTIVITYMEASUREREMIND = 38;

  private static final int LAYOUT_ACTIVITYMEASUREREMINDEDIT = 39;

  private static final int LAYOUT_ACTIVITYMEDREMIND = 40;

  private static final int LAYOUT_ACTIVITYMEDREMINDEDIT = 41;

  private static final int LAYOUT_ACTIVITYMEETING = 42;

  private static final int LAYOUT_ACTIVITYMEMBEREDIT = 43;

  private static final int LAYOUT_ACTIVITYMEMBERINFONEW = 44;

  private static final int LAYOUT_ACTIVITYMHB = 45;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 46;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONCONTENT = 47;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONMDMMEASUREREPORT = 48;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 49;

  private static final int LAYOUT_ACTIVITYOTHERRECORD = 50;

  private static final int LAYOUT_ACTIVITYPREGREMIND = 51;

  private static final int LAYOUT_ACTIVITYPREGNANT = 52;

  private static final int LAYOUT_ACTIVITYPRESSURERECORD = 53;

  private static final int LAYOUT_ACTIVITYQAADD = 54;

  private static final int LAYOUT_ACTIVITYQACHILD = 55;

  private static final int LAYOUT_ACTIVITYQAGROUP = 56;

  private static final int LAYOUT_ACTIVITYRECEIVESMS = 57;

  private static final int LAYOUT_ACTIVITYREGISTER = 58;

  private static final int LAYOUT_ACTIVITYREGISTERPHONE = 59;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 60;

  private static final int LAYOUT_ACTIVITYSOMEONESHEALTH = 61;

  private static final int LAYOUT_ACTIVITYSSOLOGIN = 62;

  private static final int LAYOUT_ACTIVITYSSOMEETING = 63;

  private static final int LAYOUT_ACTIVITYSSOOTHERRECORD = 64;

  private static final int LAYOUT_ACTIVITYSSOREGISTERPHONE = 65;

  private static final int LAYOUT_ACTIVITYSUGARRECORD = 66;

  private static final int LAYOUT_ACTIVITYTEMPERATURERECORD = 67;

  /**
   * One numbering sequence runs across the dialog_, fragment_ and item_ prefixes. The local number
   * alone therefore does not tell which kind of layout it is; only the case and the tag name do.
   */
  private static final int LAYOUT_DIALOGBLUCONNECTSUCCESS = 68;

  private static final int LAYOUT_FRAGMENTEGGRECORD = 69;

  private static final int LAYOUT_FRAGMENTHOMEWEATHER = 70;

  private static final int LAYOUT_FRAGMENTLIVINGRECORD = 71;

  private static final int LAYOUT_FRAGMENTPREGNANTRECORD = 72;

  /**
   * Numbers 73 through 84 are the item_ layouts. They go through the same single-view path as the
   * activity layouts, with one root view and one tag each.
   */
  private static final int LAYOUT_ITEMBABYBASEMEASURE = 73;

  private static final int LAYOUT_ITEMHEALTHINFO = 74;

  private static final int LAYOUT_ITEMHOMECOM = 75;

  private static final int LAYOUT_ITEMLIVINGRECORD = 76;

  private static final int LAYOUT_ITEMMEETINGDATA = 77;

  private static final int LAYOUT_ITEMNOTIFICATION = 78;

  private static final int LAYOUT_ITEMQACHILD = 79;

  private static final int LAYOUT_ITEMQAGROUP = 80;

  private static final int LAYOUT_ITEMQAMEMBER = 81;

  /**
   * item_single_health_record sorts before item_single_health_record_1, so the plain name takes 82
   * and the suffixed name takes 83. They are separate layouts with separate binding classes and
   * separate tags.
   */
  private static final int LAYOUT_ITEMSINGLEHEALTHRECORD = 82;

  private static final int LAYOUT_ITEMSINGLEHEALTHRECORD1 = 83;

  /**
   * 84 is both the highest local number and the count of layouts, which is why both lookup tables
   * are created with a capacity of 84.
   */
  private static final int LAYOUT_ITEMVACCINEDATA = 84;

  /**
   * Maps an R.layout resource id to the local number above. It is sized for the 84 puts in the
   * static block, so filling it never grows its backing arrays. Lookups binary-search the sorted
   * resource ids, and a key that is not present yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // Each put pairs one resource id with its local number. A resource id put twice would keep
    // only its last number, but each of the 84 layouts appears here exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_baby_diaper, LAYOUT_ACTIVITYADDBABYDIAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_baby_feed, LAYOUT_ACTIVITYADDBABYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_baby_grow_up, LAYOUT_ACTIVITYADDBABYGROWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_baby_info1, LAYOUT_ACTIVITYADDBABYINFO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_baby_info2, LAYOUT_ACTIVITYADDBABYINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_body_record, LAYOUT_ACTIVITYADDBODYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_egg_info1, LAYOUT_ACTIVITYADDEGGINFO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_egg_info2, LAYOUT_ACTIVITYADDEGGINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_fat_record, LAYOUT_ACTIVITYADDFATRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_hb_record, LAYOUT_ACTIVITYADDHBRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_hct_record, LAYOUT_ACTIVITYADDHCTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_ketone_record, LAYOUT_ACTIVITYADDKETONERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_living_record, LAYOUT_ACTIVITYADDLIVINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_meeting_me, LAYOUT_ACTIVITYADDMEETINGME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_my_meeting, LAYOUT_ACTIVITYADDMYMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_other_record, LAYOUT_ACTIVITYADDOTHERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_oxygen, LAYOUT_ACTIVITYADDOXYGEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_pregnant_record, LAYOUT_ACTIVITYADDPREGNANTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_pressure_record, LAYOUT_ACTIVITYADDPRESSURERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_sugar_record, LAYOUT_ACTIVITYADDSUGARRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_tcho_record, LAYOUT_ACTIVITYADDTCHORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_temperature_record, LAYOUT_ACTIVITYADDTEMPERATURERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_uric_acid_record, LAYOUT_ACTIVITYADDURICACIDRECORD);
    // activity_baby and the three activity_baby_ layouts after it are distinct resources that sit
    // side by side with the consecutive numbers 24 to 27.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baby, LAYOUT_ACTIVITYBABY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baby_chart, LAYOUT_ACTIVITYBABYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baby_inject, LAYOUT_ACTIVITYBABYINJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baby_select_add_record, LAYOUT_ACTIVITYBABYSELECTADDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_body_record, LAYOUT_ACTIVITYBODYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy, LAYOUT_ACTIVITYBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_detail, LAYOUT_ACTIVITYCOUPONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_detail_new, LAYOUT_ACTIVITYCOUPONDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_recognize_code, LAYOUT_ACTIVITYENTERRECOGNIZECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience_confirm, LAYOUT_ACTIVITYEXPERIENCECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fu_bon_detail, LAYOUT_ACTIVITYFUBONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health, LAYOUT_ACTIVITYHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_report, LAYOUT_ACTIVITYHEALTHREPORT);
    // For example, R.layout.activity_login maps to 37, the number the switch in getDataBinder uses
    // to reach the login binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_remind, LAYOUT_ACTIVITYMEASUREREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_remind_edit, LAYOUT_ACTIVITYMEASUREREMINDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_med_remind, LAYOUT_ACTIVITYMEDREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_med_remind_edit, LAYOUT_ACTIVITYMEDREMINDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting, LAYOUT_ACTIVITYMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_edit, LAYOUT_ACTIVITYMEMBEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_info_new, LAYOUT_ACTIVITYMEMBERINFONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mhb, LAYOUT_ACTIVITYMHB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_content, LAYOUT_ACTIVITYNOTIFICATIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_mdmmeasure_report, LAYOUT_ACTIVITYNOTIFICATIONMDMMEASUREREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_setting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_record, LAYOUT_ACTIVITYOTHERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preg_remind, LAYOUT_ACTIVITYPREGREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pregnant, LAYOUT_ACTIVITYPREGNANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pressure_record, LAYOUT_ACTIVITYPRESSURERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qa_add, LAYOUT_ACTIVITYQAADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qa_child, LAYOUT_ACTIVITYQACHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qa_group, LAYOUT_ACTIVITYQAGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_sms, LAYOUT_ACTIVITYRECEIVESMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_phone, LAYOUT_ACTIVITYREGISTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_someones_health, LAYOUT_ACTIVITYSOMEONESHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sso_login, LAYOUT_ACTIVITYSSOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sso_meeting, LAYOUT_ACTIVITYSSOMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sso_other_record, LAYOUT_ACTIVITYSSOOTHERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sso_register_phone, LAYOUT_ACTIVITYSSOREGISTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sugar_record, LAYOUT_ACTIVITYSUGARRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temperature_record, LAYOUT_ACTIVITYTEMPERATURERECORD);
    // The single dialog layout is registered in the same table as the screens, with number 68.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_blu_connect_success, LAYOUT_DIALOGBLUCONNECTSUCCESS);
    // Fragment layouts take 69 to 72 and are resolved exactly like activity layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_egg_record, LAYOUT_FRAGMENTEGGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_weather, LAYOUT_FRAGMENTHOMEWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_living_record, LAYOUT_FRAGMENTLIVINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pregnant_record, LAYOUT_FRAGMENTPREGNANTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_baby_base_measure, LAYOUT_ITEMBABYBASEMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_info, LAYOUT_ITEMHEALTHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_com, LAYOUT_ITEMHOMECOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_living_record, LAYOUT_ITEMLIVINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting_data, LAYOUT_ITEMMEETINGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qa_child, LAYOUT_ITEMQACHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qa_group, LAYOUT_ITEMQAGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qa_member, LAYOUT_ITEMQAMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_health_record, LAYOUT_ITEMSINGLEHEALTHRECORD);
    // item_single_health_record_1 is a different resource from item_single_health_record on the
    // previous line, so both keys coexist and map to 83 and 82.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_health_record_1, LAYOUT_ITEMSINGLEHEALTHRECORD1);
    // This last put brings the table to 84 entries, which matches its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vaccine_data, LAYOUT_ITEMVACCINEDATA);
  }

  /**
   * Builds the binding for one inflated root view. The resource id is first narrowed through
   * INTERNAL_LAYOUT_ID_LOOKUP; an id this class does not know gives 0, and the method returns null
   * without touching the view. For a known layout the root must carry a tag equal to the one
   * string expected for that layout. Otherwise an exception is thrown, so a binding of the wrong
   * class is never built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Trace: R.layout.activity_login gives 37, the value of LAYOUT_ACTIVITYLOGIN. A resource id
    // from some other module gives the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero is kept for unknown ids, so this test alone separates the layouts owned here from all
    // others. Any id that fails it goes straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read from the view that was passed in, which is the layout's root. It is
      // handled as a plain Object and compared only through String.equals below.
      final Object tag = view.getTag();
      // This check comes before the switch. A known layout with an untagged root therefore fails
      // with a RuntimeException, while an unknown layout with an untagged root simply returns
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with one fixed string, build that layout's
      // binding from the component and view on a match, and otherwise throw an
      // IllegalArgumentException naming the tag received. No case breaks out, so each one ends in
      // a return or a throw.
      switch(localizedLayoutId) {
        // For activity_add_baby_diaper (local number 1) the only tag accepted is
        // "layout/activity_add_baby_diaper_0". A root tagged with any other text, including
        // another layout's valid tag, is rejected.
        case  LAYOUT_ACTIVITYADDBABYDIAPER: {
          // Calling equals on the literal rather than on the tag means a tag of a non-String type
          // just compares false instead of failing. The null tag has already been turned away
          // above.
          if ("layout/activity_add_baby_diaper_0".equals(tag)) {
            return new ActivityAddBabyDiaperBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, which uses its
          // toString, so the exception text shows which layout's tag actually arrived.
          throw new IllegalArgumentException("The tag for activity_add_baby_diaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBABYFEED: {
          if ("layout/activity_add_baby_feed_0".equals(tag)) {
            return new ActivityAddBabyFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_baby_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBABYGROWUP: {
          if ("layout/activity_add_baby_grow_up_0".equals(tag)) {
            return new ActivityAddBabyGrowUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_baby_grow_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBABYINFO1: {
          if ("layout/activity_add_baby_info1_0".equals(tag)) {
            return new ActivityAddBabyInfo1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_baby_info1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBABYINFO2: {
          if ("layout/activity_add_baby_info2_0".equals(tag)) {
            return new ActivityAddBabyInfo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_baby_info2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBODYRECORD: {
          if ("layout/activity_add_body_record_0".equals(tag)) {
            return new ActivityAddBodyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_body_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDEGGINFO1: {
          if ("layout/activity_add_egg_info1_0".equals(tag)) {
            return new ActivityAddEggInfo1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_egg_info1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDEGGINFO2: {
          if ("layout/activity_add_egg_info2_0".equals(tag)) {
            return new ActivityAddEggInfo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_egg_info2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFATRECORD: {
          if ("layout/activity_add_fat_record_0".equals(tag)) {
            return new ActivityAddFatRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_fat_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDHBRECORD: {
          if ("layout/activity_add_hb_record_0".equals(tag)) {
            return new ActivityAddHbRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_hb_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDHCTRECORD: {
          if ("layout/activity_add_hct_record_0".equals(tag)) {
            return new ActivityAddHctRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_hct_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDKETONERECORD: {
          if ("layout/activity_add_ketone_record_0".equals(tag)) {
            return new ActivityAddKetoneRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_ketone_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDLIVINGRECORD: {
          if ("layout/activity_add_living_record_0".equals(tag)) {
            return new ActivityAddLivingRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_living_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMEETINGME: {
          if ("layout/activity_add_meeting_me_0".equals(tag)) {
            return new ActivityAddMeetingMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_meeting_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMYMEETING: {
          if ("layout/activity_add_my_meeting_0".equals(tag)) {
            return new ActivityAddMyMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_my_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDOTHERRECORD: {
          if ("layout/activity_add_other_record_0".equals(tag)) {
            return new ActivityAddOtherRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_other_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDOXYGEN: {
          if ("layout/activity_add_oxygen_0".equals(tag)) {
            return new ActivityAddOxygenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_oxygen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPREGNANTRECORD: {
          if ("layout/activity_add_pregnant_record_0".equals(tag)) {
            return new ActivityAddPregnantRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_pregnant_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPRESSURERECORD: {
          if ("layout/activity_add_pressure_record_0".equals(tag)) {
            return new ActivityAddPressureRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_pressure_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSUGARRECORD: {
          if ("layout/activity_add_sugar_record_0".equals(tag)) {
            return new ActivityAddSugarRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_sugar_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTCHORECORD: {
          if ("layout/activity_add_tcho_record_0".equals(tag)) {
            return new ActivityAddTchoRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_tcho_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTEMPERATURERECORD: {
          if ("layout/activity_add_temperature_record_0".equals(tag)) {
            return new ActivityAddTemperatureRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_temperature_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDURICACIDRECORD: {
          if ("layout/activity_add_uric_acid_record_0".equals(tag)) {
            return new ActivityAddUricAcidRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_uric_acid_record is invalid. Received: " + tag);
        }
        // activity_baby shares a prefix with activity_baby_chart, activity_baby_inject and
        // activity_baby_select_add_record. The comparison is on the whole string, so none of their
        // tags passes here.
        case  LAYOUT_ACTIVITYBABY: {
          if ("layout/activity_baby_0".equals(tag)) {
            return new ActivityBabyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baby is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBABYCHART: {
          if ("layout/activity_baby_chart_0".equals(tag)) {
            return new ActivityBabyChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baby_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBABYINJECT: {
          if ("layout/activity_baby_inject_0".equals(tag)) {
            return new ActivityBabyInjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baby_inject is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBABYSELECTADDRECORD: {
          if ("layout/activity_baby_select_add_record_0".equals(tag)) {
            return new ActivityBabySelectAddRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baby_select_add_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBODYRECORD: {
          if ("layout/activity_body_record_0".equals(tag)) {
            return new ActivityBodyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_body_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUY: {
          if ("layout/activity_buy_0".equals(tag)) {
            return new ActivityBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy is invalid. Received: " + tag);
        }
        // This case accepts only the tag for activity_coupon_detail; the
        // activity_coupon_detail_new tag in the next case ends differently and is refused here.
        case  LAYOUT_ACTIVITYCOUPONDETAIL: {
          if ("layout/activity_coupon_detail_0".equals(tag)) {
            return new ActivityCouponDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONDETAILNEW: {
          if ("layout/activity_coupon_detail_new_0".equals(tag)) {
            return new ActivityCouponDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERRECOGNIZECODE: {
          if ("layout/activity_enter_recognize_code_0".equals(tag)) {
            return new ActivityEnterRecognizeCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_recognize_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCECONFIRM: {
          if ("layout/activity_experience_confirm_0".equals(tag)) {
            return new ActivityExperienceConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_experience_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUBONDETAIL: {
          if ("layout/activity_fu_bon_detail_0".equals(tag)) {
            return new ActivityFuBonDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fu_bon_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTH: {
          if ("layout/activity_health_0".equals(tag)) {
            return new ActivityHealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHREPORT: {
          if ("layout/activity_health_report_0".equals(tag)) {
            return new ActivityHealthReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_report is invalid. Received: " + tag);
        }
        // Trace for the login screen: R.layout.activity_login gives 37 and reaches this case. A
        // root tagged "layout/activity_login_0" yields an ActivityLoginBindingImpl. A root tagged
        // "layout/activity_register_0" throws, with that text in the message.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEASUREREMIND: {
          if ("layout/activity_measure_remind_0".equals(tag)) {
            return new ActivityMeasureRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measure_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEASUREREMINDEDIT: {
          if ("layout/activity_measure_remind_edit_0".equals(tag)) {
            return new ActivityMeasureRemindEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measure_remind_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDREMIND: {
          if ("layout/activity_med_remind_0".equals(tag)) {
            return new ActivityMedRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_med_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDREMINDEDIT: {
          if ("layout/activity_med_remind_edit_0".equals(tag)) {
            return new ActivityMedRemindEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_med_remind_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETING: {
          if ("layout/activity_meeting_0".equals(tag)) {
            return new ActivityMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBEREDIT: {
          if ("layout/activity_member_edit_0".equals(tag)) {
            return new ActivityMemberEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERINFONEW: {
          if ("layout/activity_member_info_new_0".equals(tag)) {
            return new ActivityMemberInfoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_info_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMHB: {
          if ("layout/activity_mhb_0".equals(tag)) {
            return new ActivityMhbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mhb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONCONTENT: {
          if ("layout/activity_notification_content_0".equals(tag)) {
            return new ActivityNotificationContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONMDMMEASUREREPORT: {
          if ("layout/activity_notification_mdmmeasure_report_0".equals(tag)) {
            return new ActivityNotificationMdmmeasureReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_mdmmeasure_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
          if ("layout/activity_notification_setting_0".equals(tag)) {
            return new ActivityNotificationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERRECORD: {
          if ("layout/activity_other_record_0".equals(tag)) {
            return new ActivityOtherRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREGREMIND: {
          if ("layout/activity_preg_remind_0".equals(tag)) {
            return new ActivityPregRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preg_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREGNANT: {
          if ("layout/activity_pregnant_0".equals(tag)) {
            return new ActivityPregnantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pregnant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESSURERECORD: {
          if ("layout/activity_pressure_record_0".equals(tag)) {
            return new ActivityPressureRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pressure_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQAADD: {
          if ("layout/activity_qa_add_0".equals(tag)) {
            return new ActivityQaAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qa_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQACHILD: {
          if ("layout/activity_qa_child_0".equals(tag)) {
            return new ActivityQaChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qa_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQAGROUP: {
          if ("layout/activity_qa_group_0".equals(tag)) {
            return new ActivityQaGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qa_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVESMS: {
          if ("layout/activity_receive_sms_0".equals(tag)) {
            return new ActivityReceiveSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERPHONE: {
          if ("layout/activity_register_phone_0".equals(tag)) {
            return new ActivityRegisterPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOMEONESHEALTH: {
          if ("layout/activity_someones_health_0".equals(tag)) {
            return new ActivitySomeonesHealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_someones_health is invalid. Received: " + tag);
        }
        // activity_sso_login and activity_login are distinct layouts with distinct tags and
        // binding classes, so each root must be tagged for its own layout.
        case  LAYOUT_ACTIVITYSSOLOGIN: {
          if ("layout/activity_sso_login_0".equals(tag)) {
            return new ActivitySsoLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sso_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSSOMEETING: {
          if ("layout/activity_sso_meeting_0".equals(tag)) {
            return new ActivitySsoMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sso_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSSOOTHERRECORD: {
          if ("layout/activity_sso_other_record_0".equals(tag)) {
            return new ActivitySsoOtherRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sso_other_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSSOREGISTERPHONE: {
          if ("layout/activity_sso_register_phone_0".equals(tag)) {
            return new ActivitySsoRegisterPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sso_register_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGARRECORD: {
          if ("layout/activity_sugar_record_0".equals(tag)) {
            return new ActivitySugarRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sugar_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPERATURERECORD: {
          if ("layout/activity_temperature_record_0".equals(tag)) {
            return new ActivityTemperatureRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temperature_record is invalid. Received: " + tag);
        }
        // The dialog layout goes through the same single-view path as the screens; the view passed
        // in must be the dialog layout's tagged root.
        case  LAYOUT_DIALOGBLUCONNECTSUCCESS: {
          if ("layout/dialog_blu_connect_success_0".equals(tag)) {
            return new DialogBluConnectSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_blu_connect_success is invalid. Received: " + tag);
        }
        // Fragment layouts are bound the same way, from the root view inflated for the fragment
        // layout.
        case  LAYOUT_FRAGMENTEGGRECORD: {
          if ("layout/fragment_egg_record_0".equals(tag)) {
            return new FragmentEggRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_egg_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWEATHER: {
          if ("layout/fragment_home_weather_0".equals(tag)) {
            return new FragmentHomeWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVINGRECORD: {
          if ("layout/fragment_living_record_0".equals(tag)) {
            return new FragmentLivingRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_living_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREGNANTRECORD: {
          if ("layout/fragment_pregnant_record_0".equals(tag)) {
            return new FragmentPregnantRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pregnant_record is invalid. Received: " + tag);
        }
        // Item layouts take the same path as well. Each call binds one root view, so several rows
        // need one call per row root.
        case  LAYOUT_ITEMBABYBASEMEASURE: {
          if ("layout/item_baby_base_measure_0".equals(tag)) {
            return new ItemBabyBaseMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_baby_base_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHINFO: {
          if ("layout/item_health_info_0".equals(tag)) {
            return new ItemHealthInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_health_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECOM: {
          if ("layout/item_home_com_0".equals(tag)) {
            return new ItemHomeComBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_com is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVINGRECORD: {
          if ("layout/item_living_record_0".equals(tag)) {
            return new ItemLivingRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_living_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETINGDATA: {
          if ("layout/item_meeting_data_0".equals(tag)) {
            return new ItemMeetingDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQACHILD: {
          if ("layout/item_qa_child_0".equals(tag)) {
            return new ItemQaChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qa_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQAGROUP: {
          if ("layout/item_qa_group_0".equals(tag)) {
            return new ItemQaGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qa_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQAMEMBER: {
          if ("layout/item_qa_member_0".equals(tag)) {
            return new ItemQaMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qa_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLEHEALTHRECORD: {
          if ("layout/item_single_health_record_0".equals(tag)) {
            return new ItemSingleHealthRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_health_record is invalid. Received: " + tag);
        }
        // The expected tag is "layout/item_single_health_record_1_0": the layout name ends in _1
        // and the tag appends _0 after it. It therefore cannot be confused with
        // "layout/item_single_health_record_0" in the case above.
        case  LAYOUT_ITEMSINGLEHEALTHRECORD1: {
          if ("layout/item_single_health_record_1_0".equals(tag)) {
            return new ItemSingleHealthRecord1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_health_record_1 is invalid. Received: " + tag);
        }
        // This is the last case, local number 84. There is no default branch, but each value from
        // 1 to 84 has a case, so only unknown layouts reach the closing return null.
        case  LAYOUT_ITEMVACCINEDATA: {
          if ("layout/item_vaccine_data_0".equals(tag)) {
            return new ItemVaccineDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vaccine_data is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout. It is returned for any
    // resource id not present in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array and for layouts unknown here. For a known layout it reads only the first view's tag and
   * throws if that tag is null. The switch has no cases, so a known layout with a tagged first
   * view also comes back as null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the array first keeps views[0] below from being read on an empty array. With this
    // order, a null or empty array returns null even for a known layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the id is not one of the 84 layouts
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; tags on later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this class has a multi-root case, so the switch matches nothing and execution
      // continues to the return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. A null tag and an unknown tag both return
   * 0, so 0 is the single answer for anything this class does not own.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handling null first returns 0 directly, without consulting the map at all.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is what first runs that nested class's static initializer.
    // The 84-entry map is therefore built on the first call here, not when the outer class loads.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values, so the null test has to come before unboxing. For example,
    // "layout/activity_login_0" returns R.layout.activity_login, while an unlisted tag returns 0
    // instead of throwing on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id: 0 is "_all", 1 is "control", 2 is "data" and 3 is "handlers". Any
   * other id, negative ones included, returns the SparseArray default of null, with no exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and variables lie outside this class, which here is just
   * the data-binding library's base adapters mapper. Each call creates a new list and a new mapper
   * instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because this class has the same simple name,
    // DataBinderMapperImpl, as the library mapper it lists.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the table for convertBrIdToString in its own class, so it is filled only when that
   * method first reads it. The ids run from 0 to 3, matching the capacity of 4.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all"; the other names take 1 to 3 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "control");
      sKeys.put(2, "data");
      sKeys.put(3, "handlers");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId. Its keys are the exact strings the cases in
   * getDataBinder accept, so the two must change together. A tag spelled differently here would
   * make getLayoutId return 0 for a root that getDataBinder still accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 84 rounds up to a 128-slot
     * table with a resize threshold of 96. The 84 puts below therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // Each key is "layout/", then the layout file name, then "_0", the same text the matching
      // case compares against. The value is the resource id, not the local number from
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_add_baby_diaper_0", R.layout.activity_add_baby_diaper);
      sKeys.put("layout/activity_add_baby_feed_0", R.layout.activity_add_baby_feed);
      sKeys.put("layout/activity_add_baby_grow_up_0", R.layout.activity_add_baby_grow_up);
      sKeys.put("layout/activity_add_baby_info1_0", R.layout.activity_add_baby_info1);
      sKeys.put("layout/activity_add_baby_info2_0", R.layout.activity_add_baby_info2);
      sKeys.put("layout/activity_add_body_record_0", R.layout.activity_add_body_record);
      sKeys.put("layout/activity_add_egg_info1_0", R.layout.activity_add_egg_info1);
      sKeys.put("layout/activity_add_egg_info2_0", R.layout.activity_add_egg_info2);
      sKeys.put("layout/activity_add_fat_record_0", R.layout.activity_add_fat_record);
      sKeys.put("layout/activity_add_hb_record_0", R.layout.activity_add_hb_record);
      sKeys.put("layout/activity_add_hct_record_0", R.layout.activity_add_hct_record);
      sKeys.put("layout/activity_add_ketone_record_0", R.layout.activity_add_ketone_record);
      sKeys.put("layout/activity_add_living_record_0", R.layout.activity_add_living_record);
      sKeys.put("layout/activity_add_meeting_me_0", R.layout.activity_add_meeting_me);
      sKeys.put("layout/activity_add_my_meeting_0", R.layout.activity_add_my_meeting);
      sKeys.put("layout/activity_add_other_record_0", R.layout.activity_add_other_record);
      sKeys.put("layout/activity_add_oxygen_0", R.layout.activity_add_oxygen);
      sKeys.put("layout/activity_add_pregnant_record_0", R.layout.activity_add_pregnant_record);
      sKeys.put("layout/activity_add_pressure_record_0", R.layout.activity_add_pressure_record);
      sKeys.put("layout/activity_add_sugar_record_0", R.layout.activity_add_sugar_record);
      sKeys.put("layout/activity_add_tcho_record_0", R.layout.activity_add_tcho_record);
      sKeys.put("layout/activity_add_temperature_record_0", R.layout.activity_add_temperature_record);
      sKeys.put("layout/activity_add_uric_acid_record_0", R.layout.activity_add_uric_acid_record);
      sKeys.put("layout/activity_baby_0", R.layout.activity_baby);
      sKeys.put("layout/activity_baby_chart_0", R.layout.activity_baby_chart);
      sKeys.put("layout/activity_baby_inject_0", R.layout.activity_baby_inject);
      sKeys.put("layout/activity_baby_select_add_record_0", R.layout.activity_baby_select_add_record);
      sKeys.put("layout/activity_body_record_0", R.layout.activity_body_record);
      sKeys.put("layout/activity_buy_0", R.layout.activity_buy);
      sKeys.put("layout/activity_coupon_detail_0", R.layout.activity_coupon_detail);
      sKeys.put("layout/activity_coupon_detail_new_0", R.layout.activity_coupon_detail_new);
      sKeys.put("layout/activity_enter_recognize_code_0", R.layout.activity_enter_recognize_code);
      sKeys.put("layout/activity_experience_confirm_0", R.layout.activity_experience_confirm);
      sKeys.put("layout/activity_fu_bon_detail_0", R.layout.activity_fu_bon_detail);
      sKeys.put("layout/activity_health_0", R.layout.activity_health);
      sKeys.put("layout/activity_health_report_0", R.layout.activity_health_report);
      // Round trip for the login screen: this entry sends "layout/activity_login_0" to
      // R.layout.activity_login, INTERNAL_LAYOUT_ID_LOOKUP turns that into 37, and case 37 accepts
      // the same tag.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_measure_remind_0", R.layout.activity_measure_remind);
      sKeys.put("layout/activity_measure_remind_edit_0", R.layout.activity_measure_remind_edit);
      sKeys.put("layout/activity_med_remind_0", R.layout.activity_med_remind);
      sKeys.put("layout/activity_med_remind_edit_0", R.layout.activity_med_remind_edit);
      sKeys.put("layout/activity_meeting_0", R.layout.activity_meeting);
      sKeys.put("layout/activity_member_edit_0", R.layout.activity_member_edit);
      sKeys.put("layout/activity_member_info_new_0", R.layout.activity_member_info_new);
      sKeys.put("layout/activity_mhb_0", R.layout.activity_mhb);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_notification_content_0", R.layout.activity_notification_content);
      sKeys.put("layout/activity_notification_mdmmeasure_report_0", R.layout.activity_notification_mdmmeasure_report);
      sKeys.put("layout/activity_notification_setting_0", R.layout.activity_notification_setting);
      sKeys.put("layout/activity_other_record_0", R.layout.activity_other_record);
      sKeys.put("layout/activity_preg_remind_0", R.layout.activity_preg_remind);
      sKeys.put("layout/activity_pregnant_0", R.layout.activity_pregnant);
      sKeys.put("layout/activity_pressure_record_0", R.layout.activity_pressure_record);
      sKeys.put("layout/activity_qa_add_0", R.layout.activity_qa_add);
      sKeys.put("layout/activity_qa_child_0", R.layout.activity_qa_child);
      sKeys.put("layout/activity_qa_group_0", R.layout.activity_qa_group);
      sKeys.put("layout/activity_receive_sms_0", R.layout.activity_receive_sms);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_phone_0", R.layout.activity_register_phone);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_someones_health_0", R.layout.activity_someones_health);
      sKeys.put("layout/activity_sso_login_0", R.layout.activity_sso_login);
      sKeys.put("layout/activity_sso_meeting_0", R.layout.activity_sso_meeting);
      sKeys.put("layout/activity_sso_other_record_0", R.layout.activity_sso_other_record);
      sKeys.put("layout/activity_sso_register_phone_0", R.layout.activity_sso_register_phone);
      sKeys.put("layout/activity_sugar_record_0", R.layout.activity_sugar_record);
      sKeys.put("layout/activity_temperature_record_0", R.layout.activity_temperature_record);
      sKeys.put("layout/dialog_blu_connect_success_0", R.layout.dialog_blu_connect_success);
      sKeys.put("layout/fragment_egg_record_0", R.layout.fragment_egg_record);
      sKeys.put("layout/fragment_home_weather_0", R.layout.fragment_home_weather);
      sKeys.put("layout/fragment_living_record_0", R.layout.fragment_living_record);
      sKeys.put("layout/fragment_pregnant_record_0", R.layout.fragment_pregnant_record);
      sKeys.put("layout/item_baby_base_measure_0", R.layout.item_baby_base_measure);
      sKeys.put("layout/item_health_info_0", R.layout.item_health_info);
      sKeys.put("layout/item_home_com_0", R.layout.item_home_com);
      sKeys.put("layout/item_living_record_0", R.layout.item_living_record);
      sKeys.put("layout/item_meeting_data_0", R.layout.item_meeting_data);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_qa_child_0", R.layout.item_qa_child);
      sKeys.put("layout/item_qa_group_0", R.layout.item_qa_group);
      sKeys.put("layout/item_qa_member_0", R.layout.item_qa_member);
      sKeys.put("layout/item_single_health_record_0", R.layout.item_single_health_record);
      // The _1 belongs to the layout name and the trailing _0 is the usual suffix, so this key
      // differs from the previous one only by the inserted _1.
      sKeys.put("layout/item_single_health_record_1_0", R.layout.item_single_health_record_1);
      // This is the last of the 84 entries. A repeated key would keep only its last put, but all
      // keys here are distinct, so the map ends with 84 mappings.
      sKeys.put("layout/item_vaccine_data_0", R.layout.item_vaccine_data);
    }
  }
}
