/*
 * Maps this app's layout resources to their data binding classes. A static SparseIntArray turns
 * each R.layout id into a dense local index from 1 to 24. getDataBinder switches on that index and
 * checks the root view's tag before building the matching binding. InnerLayoutIdLookup runs the
 * reverse way, from a tag string such as "layout/fragment_main_0" to the R.layout id.
 * InnerBrLookup maps binding variable ids to their names. collectDependencies returns two further
 * mappers, from the base adapters library and from the com.aleck.microtalk package.
 */
package com.syvavel.phone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.databinding.ActivityAnswerListBindingImpl;
import com.syvavel.phone.databinding.ActivityCashRecordBindingImpl;
import com.syvavel.phone.databinding.ActivityFeedBackBindingImpl;
import com.syvavel.phone.databinding.ActivityFirendPkBindingImpl;
import com.syvavel.phone.databinding.ActivityNotificationListBindingImpl;
import com.syvavel.phone.databinding.ActivityPhbBindingImpl;
import com.syvavel.phone.databinding.ActivitySearchCategoryBindingImpl;
import com.syvavel.phone.databinding.AnswerListItemBindingImpl;
import com.syvavel.phone.databinding.DtphFragmentBindingImpl;
import com.syvavel.phone.databinding.DtphItemBindingImpl;
import com.syvavel.phone.databinding.DwphFragmentBindingImpl;
import com.syvavel.phone.databinding.DwphItemBindingImpl;
import com.syvavel.phone.databinding.FragmentInfoBindingImpl;
import com.syvavel.phone.databinding.FragmentLimitBindingImpl;
import com.syvavel.phone.databinding.FragmentMainBindingImpl;
import com.syvavel.phone.databinding.FragmentTaskBindingImpl;
import com.syvavel.phone.databinding.GetCashRecordItemBindingImpl;
import com.syvavel.phone.databinding.GetcashRecordListBindingImpl;
import com.syvavel.phone.databinding.MainActivityBindingImpl;
import com.syvavel.phone.databinding.NofiticaitonListItemBindingImpl;
import com.syvavel.phone.databinding.PackageMain2BindingImpl;
import com.syvavel.phone.databinding.SearchCategoryItemBindingImpl;
import com.syvavel.phone.databinding.SjdtActivityBindingImpl;
import com.syvavel.phone.databinding.StaticsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, so every lookup reads the static tables below. To add a layout, it
 * needs a constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch case and an entry in
 * InnerLayoutIdLookup; if one of these is missing, the layout goes unrecognized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder uses 0 to mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYANSWERLIST = 1;

  private static final int LAYOUT_ACTIVITYCASHRECORD = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYFIRENDPK = 4;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLIST = 5;

  private static final int LAYOUT_ACTIVITYPHB = 6;

  private static final int LAYOUT_ACTIVITYSEARCHCATEGORY = 7;

  private static final int LAYOUT_ANSWERLISTITEM = 8;

  private static final int LAYOUT_DTPHFRAGMENT = 9;

  private static final int LAYOUT_DTPHITEM = 10;

  private static final int LAYOUT_DWPHFRAGMENT = 11;

  private static final int LAYOUT_DWPHITEM = 12;

  private static final int LAYOUT_FRAGMENTINFO = 13;

  private static final int LAYOUT_FRAGMENTLIMIT = 14;

  private static final int LAYOUT_FRAGMENTMAIN = 15;

  private static final int LAYOUT_FRAGMENTTASK = 16;

  private static final int LAYOUT_GETCASHRECORDITEM = 17;

  private static final int LAYOUT_GETCASHRECORDLIST = 18;

  private static final int LAYOUT_MAINACTIVITY = 19;

  private static final int LAYOUT_NOFITICAITONLISTITEM = 20;

  private static final int LAYOUT_PACKAGEMAIN2 = 21;

  private static final int LAYOUT_SEARCHCATEGORYITEM = 22;

  private static final int LAYOUT_SJDTACTIVITY = 23;

  private static final int LAYOUT_STATICSFRAGMENT = 24;

  /**
   * Sized for exactly the 24 layouts put into it below, so it never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each R.layout id maps to its local index, for example R.layout.fragment_main maps to 15. Two
    // layouts must not share an index, or the switch would build the wrong binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_list, LAYOUT_ACTIVITYANSWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_record, LAYOUT_ACTIVITYCASHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firend_pk, LAYOUT_ACTIVITYFIRENDPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_list, LAYOUT_ACTIVITYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phb, LAYOUT_ACTIVITYPHB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_category, LAYOUT_ACTIVITYSEARCHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_list_item, LAYOUT_ANSWERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dtph_fragment, LAYOUT_DTPHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dtph_item, LAYOUT_DTPHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dwph_fragment, LAYOUT_DWPHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dwph_item, LAYOUT_DWPHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_limit, LAYOUT_FRAGMENTLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_cash_record_item, LAYOUT_GETCASHRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.getcash_record_list, LAYOUT_GETCASHRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nofiticaiton_list_item, LAYOUT_NOFITICAITONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_main_2, LAYOUT_PACKAGEMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_category_item, LAYOUT_SEARCHCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sjdt_activity, LAYOUT_SJDTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statics_fragment, LAYOUT_STATICSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the whole block and ends in the null return. For
    // example, R.layout.statics_fragment yields 24.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout was inflated. A view with no tag cannot
      // be matched, so it fails at once instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one exact tag string for its layout, ending in "_0". Any other
      // tag, even for a known layout, throws instead of falling through.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANSWERLIST: {
          // For example, a view inflated from activity_answer_list with tag
          // "layout/activity_answer_list_0" gets an ActivityAnswerListBindingImpl built on that
          // view with the given component.
          if("layout/activity_answer_list_0".equals(tag)) {
            return new ActivityAnswerListBindingImpl(component, view);
          }
          // The message includes the received tag, so a layout that was inflated without data
          // binding, or that was swapped for another, can be identified.
          throw new IllegalArgumentException("The tag for activity_answer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHRECORD: {
          if("layout/activity_cash_record_0".equals(tag)) {
            return new ActivityCashRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRENDPK: {
          if("layout/activity_firend_pk_0".equals(tag)) {
            return new ActivityFirendPkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firend_pk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONLIST: {
          if("layout/activity_notification_list_0".equals(tag)) {
            return new ActivityNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHB: {
          if("layout/activity_phb_0".equals(tag)) {
            return new ActivityPhbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCATEGORY: {
          if("layout/activity_search_category_0".equals(tag)) {
            return new ActivitySearchCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERLISTITEM: {
          if("layout/answer_list_item_0".equals(tag)) {
            return new AnswerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DTPHFRAGMENT: {
          if("layout/dtph_fragment_0".equals(tag)) {
            return new DtphFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dtph_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DTPHITEM: {
          if("layout/dtph_item_0".equals(tag)) {
            return new DtphItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dtph_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DWPHFRAGMENT: {
          if("layout/dwph_fragment_0".equals(tag)) {
            return new DwphFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dwph_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DWPHITEM: {
          if("layout/dwph_item_0".equals(tag)) {
            return new DwphItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dwph_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIMIT: {
          if("layout/fragment_limit_0".equals(tag)) {
            return new FragmentLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_GETCASHRECORDITEM: {
          if("layout/get_cash_record_item_0".equals(tag)) {
            return new GetCashRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for get_cash_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GETCASHRECORDLIST: {
          if("layout/getcash_record_list_0".equals(tag)) {
            return new GetcashRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for getcash_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NOFITICAITONLISTITEM: {
          if("layout/nofiticaiton_list_item_0".equals(tag)) {
            return new NofiticaitonListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nofiticaiton_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGEMAIN2: {
          if("layout/package_main_2_0".equals(tag)) {
            return new PackageMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_main_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCATEGORYITEM: {
          if("layout/search_category_item_0".equals(tag)) {
            return new SearchCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SJDTACTIVITY: {
          if("layout/sjdt_activity_0".equals(tag)) {
            return new SjdtActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sjdt_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STATICSFRAGMENT: {
          if("layout/statics_fragment_0".equals(tag)) {
            return new StaticsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statics_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper knows no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root view whose tag could be read, so the method returns null
    // before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts known to this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here is handled for several root views, so every input that passes the tag check
    // ends with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot be a key in the lookup, and 0 is returned, the same value as for an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/dwph_item_0" gives R.layout.dwph_item. The tag must match exactly,
    // including the "layout/" prefix and the "_0" suffix, or the result is 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not put in, so any id other than 0, 1 or 2 yields
    // null. For example, 2 yields "vm".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, and a new instance of each is created on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aleck.microtalk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag table in a nested class, so the HashMap is filled only when getLayoutId first
   * reads it, following Java class initialization rules.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings that getDataBinder compares against, and values are R.layout ids.
     * Sized for the 24 entries below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_answer_list_0", com.syvavel.phone.R.layout.activity_answer_list);
      sKeys.put("layout/activity_cash_record_0", com.syvavel.phone.R.layout.activity_cash_record);
      sKeys.put("layout/activity_feed_back_0", com.syvavel.phone.R.layout.activity_feed_back);
      sKeys.put("layout/activity_firend_pk_0", com.syvavel.phone.R.layout.activity_firend_pk);
      sKeys.put("layout/activity_notification_list_0", com.syvavel.phone.R.layout.activity_notification_list);
      sKeys.put("layout/activity_phb_0", com.syvavel.phone.R.layout.activity_phb);
      sKeys.put("layout/activity_search_category_0", com.syvavel.phone.R.layout.activity_search_category);
      sKeys.put("layout/answer_list_item_0", com.syvavel.phone.R.layout.answer_list_item);
      sKeys.put("layout/dtph_fragment_0", com.syvavel.phone.R.layout.dtph_fragment);
      sKeys.put("layout/dtph_item_0", com.syvavel.phone.R.layout.dtph_item);
      sKeys.put("layout/dwph_fragment_0", com.syvavel.phone.R.layout.dwph_fragment);
      sKeys.put("layout/dwph_item_0", com.syvavel.phone.R.layout.dwph_item);
      sKeys.put("layout/fragment_info_0", com.syvavel.phone.R.layout.fragment_info);
      sKeys.put("layout/fragment_limit_0", com.syvavel.phone.R.layout.fragment_limit);
      sKeys.put("layout/fragment_main_0", com.syvavel.phone.R.layout.fragment_main);
      sKeys.put("layout/fragment_task_0", com.syvavel.phone.R.layout.fragment_task);
      sKeys.put("layout/get_cash_record_item_0", com.syvavel.phone.R.layout.get_cash_record_item);
      sKeys.put("layout/getcash_record_list_0", com.syvavel.phone.R.layout.getcash_record_list);
      sKeys.put("layout/main_activity_0", com.syvavel.phone.R.layout.main_activity);
      sKeys.put("layout/nofiticaiton_list_item_0", com.syvavel.phone.R.layout.nofiticaiton_list_item);
      sKeys.put("layout/package_main_2_0", com.syvavel.phone.R.layout.package_main_2);
      sKeys.put("layout/search_category_item_0", com.syvavel.phone.R.layout.search_category_item);
      sKeys.put("layout/sjdt_activity_0", com.syvavel.phone.R.layout.sjdt_activity);
      sKeys.put("layout/statics_fragment_0", com.syvavel.phone.R.layout.statics_fragment);
    }
  }

  /**
   * Binding variable names by id. Id 0 is "_all", and 1 and 2 are the variables "data" and "vm".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "vm");
    }
  }
}
