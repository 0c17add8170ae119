/*
 * Connects this module's layouts to their data-binding classes. A layout resource id is first
 * mapped to a small private number. The root view's tag is then checked against the one tag string
 * accepted for that layout, and only on a match is the matching BindingImpl built. Two nested
 * tables run the other way: tag string to layout id, and BR variable id to variable name. For
 * layouts it does not know, it returns null and leaves them to the caller; the base-adapters
 * mapper is listed as a dependency.
 */
package com.zalrerex.cloudlive.lifelive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.databinding.ActivityLifeLiveBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.FragmentLineSwitchDialogBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.FragmentMoreFeaturesDialog2BindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.FragmentMoreFeaturesDialogBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.FragmentQuestionListDialogBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.ItemEmoticonBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.ItemFeatureBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.ItemLifeChatBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.ItemLifeQuestionBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.ItemLifeReplyBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LayoutAudioLiveBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LayoutBottomBarBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LayoutFloatLayerBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LayoutLiveStopBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LayoutLiveWaitForCountdownBindingImpl;
import com.zalrerex.cloudlive.lifelive.databinding.LayoutZhuboInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private case numbers for the switch in getDataBinder, 1 to 16 with no gaps or repeats. They
   * must stay above 0 because SparseIntArray.get returns 0 for a missing key, which is read as
   * "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYLIFELIVE = 1;

  private static final int LAYOUT_FRAGMENTLINESWITCHDIALOG = 2;

  private static final int LAYOUT_FRAGMENTMOREFEATURESDIALOG = 3;

  private static final int LAYOUT_FRAGMENTMOREFEATURESDIALOG2 = 4;

  private static final int LAYOUT_FRAGMENTQUESTIONLISTDIALOG = 5;

  private static final int LAYOUT_ITEMEMOTICON = 6;

  private static final int LAYOUT_ITEMFEATURE = 7;

  private static final int LAYOUT_ITEMLIFECHAT = 8;

  private static final int LAYOUT_ITEMLIFEQUESTION = 9;

  private static final int LAYOUT_ITEMLIFEREPLY = 10;

  private static final int LAYOUT_LAYOUTAUDIOLIVE = 11;

  private static final int LAYOUT_LAYOUTBOTTOMBAR = 12;

  private static final int LAYOUT_LAYOUTFLOATLAYER = 13;

  private static final int LAYOUT_LAYOUTLIVESTOP = 14;

  private static final int LAYOUT_LAYOUTLIVEWAITFORCOUNTDOWN = 15;

  private static final int LAYOUT_LAYOUTZHUBOINFO = 16;

  /**
   * Maps R.layout ids, whose values are assigned by the resource build, to the case numbers above;
   * sized for the 16 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Sixteen entries, one per layout constant above; a layout added to the module needs an entry
    // here, a case in getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_life_live, LAYOUT_ACTIVITYLIFELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_line_switch_dialog, LAYOUT_FRAGMENTLINESWITCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_features_dialog, LAYOUT_FRAGMENTMOREFEATURESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_features_dialog2, LAYOUT_FRAGMENTMOREFEATURESDIALOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_list_dialog, LAYOUT_FRAGMENTQUESTIONLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoticon, LAYOUT_ITEMEMOTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature, LAYOUT_ITEMFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_life_chat, LAYOUT_ITEMLIFECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_life_question, LAYOUT_ITEMLIFEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_life_reply, LAYOUT_ITEMLIFEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_live, LAYOUT_LAYOUTAUDIOLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_bar, LAYOUT_LAYOUTBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_float_layer, LAYOUT_LAYOUTFLOATLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_stop, LAYOUT_LAYOUTLIVESTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_wait_for_countdown, LAYOUT_LAYOUTLIVEWAITFORCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zhubo_info, LAYOUT_LAYOUTZHUBOINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_feature gives 7, so the LAYOUT_ITEMFEATURE case runs; a layout id
    // not in the table gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only for a known layout is the tag required, and a missing one fails with RuntimeException
      // before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one string, the layout name followed by _0, compared with equals
      // so that a tag that is not a String never matches.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIFELIVE: {
          if ("layout/activity_life_live_0".equals(tag)) {
            return new ActivityLifeLiveBindingImpl(component, view);
          }
          // A tag from another layout or variant is rejected with IllegalArgumentException naming
          // the expected layout, instead of building the wrong binding class.
          throw new IllegalArgumentException("The tag for activity_life_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINESWITCHDIALOG: {
          if ("layout/fragment_line_switch_dialog_0".equals(tag)) {
            return new FragmentLineSwitchDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line_switch_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREFEATURESDIALOG: {
          if ("layout/fragment_more_features_dialog_0".equals(tag)) {
            return new FragmentMoreFeaturesDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_features_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREFEATURESDIALOG2: {
          if ("layout/fragment_more_features_dialog2_0".equals(tag)) {
            return new FragmentMoreFeaturesDialog2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_features_dialog2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONLISTDIALOG: {
          if ("layout/fragment_question_list_dialog_0".equals(tag)) {
            return new FragmentQuestionListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOTICON: {
          if ("layout/item_emoticon_0".equals(tag)) {
            return new ItemEmoticonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoticon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATURE: {
          if ("layout/item_feature_0".equals(tag)) {
            return new ItemFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIFECHAT: {
          if ("layout/item_life_chat_0".equals(tag)) {
            return new ItemLifeChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_life_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIFEQUESTION: {
          if ("layout/item_life_question_0".equals(tag)) {
            return new ItemLifeQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_life_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIFEREPLY: {
          if ("layout/item_life_reply_0".equals(tag)) {
            return new ItemLifeReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_life_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUDIOLIVE: {
          if ("layout/layout_audio_live_0".equals(tag)) {
            return new LayoutAudioLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_audio_live is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMBAR: {
          if ("layout/layout_bottom_bar_0".equals(tag)) {
            return new LayoutBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOATLAYER: {
          if ("layout/layout_float_layer_0".equals(tag)) {
            return new LayoutFloatLayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_float_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVESTOP: {
          if ("layout/layout_live_stop_0".equals(tag)) {
            return new LayoutLiveStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEWAITFORCOUNTDOWN: {
          if ("layout/layout_live_wait_for_countdown_0".equals(tag)) {
            return new LayoutLiveWaitForCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_wait_for_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZHUBOINFO: {
          if ("layout/layout_zhubo_info_0".equals(tag)) {
            return new LayoutZhuboInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zhubo_info is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout id.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and throws when a known layout's
   * first view has no tag. Otherwise it returns null, since no layout here has a case that builds
   * a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-unknown rule as the single-view method; only views[0] is checked for a tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above: the tag is looked up in InnerLayoutIdLookup, so
   * "layout/item_feature_0" gives R.layout.item_feature, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The boxed value is unboxed only after the null check, so unknown tags give 0 instead of a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a BR id, or null for ids missing from InnerBrLookup. For example, 13
   * gives "feature", while BR.chatEntity (1) gives null because only 0 and 10 to 15 are
   * registered.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one other mapper, the data-binding base-adapters one, for the caller to consult
   * alongside this class; the list is sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is filled only when convertBrIdToString first touches it,
   * by Java's rule that a class initialises on first use.
   */
  private static class InnerBrLookup {
    /**
     * Variable names keyed by their BR ids. The capacity of 8 is only the initial size.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is BR._all; the other keys use the BR constants, so each name stays tied to its id.
      sKeys.put(0, "_all");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.viewmodel, "viewmodel");
      sKeys.put(BR.clickHandler, "clickHandler");
      sKeys.put(BR.feature, "feature");
      sKeys.put(BR.emoticon, "emoticon");
      sKeys.put(BR.chatInfo, "chatInfo");
    }
  }

  /**
   * Same lazy holder pattern as InnerBrLookup, used by getLayoutId. Its keys must match the
   * strings tested in getDataBinder character for character, or a tag would resolve here but be
   * rejected there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 16 is only the initial capacity; with HashMap's default load factor of 0.75 the table grows
     * once more than 12 entries are put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each entry pairs a root-view tag with its layout id, e.g. "layout/item_life_chat_0" with
      // R.layout.item_life_chat, the layout that getDataBinder maps to case 8.
      sKeys.put("layout/activity_life_live_0", R.layout.activity_life_live);
      sKeys.put("layout/fragment_line_switch_dialog_0", R.layout.fragment_line_switch_dialog);
      sKeys.put("layout/fragment_more_features_dialog_0", R.layout.fragment_more_features_dialog);
      sKeys.put("layout/fragment_more_features_dialog2_0", R.layout.fragment_more_features_dialog2);
      sKeys.put("layout/fragment_question_list_dialog_0", R.layout.fragment_question_list_dialog);
      sKeys.put("layout/item_emoticon_0", R.layout.item_emoticon);
      sKeys.put("layout/item_feature_0", R.layout.item_feature);
      sKeys.put("layout/item_life_chat_0", R.layout.item_life_chat);
      sKeys.put("layout/item_life_question_0", R.layout.item_life_question);
      sKeys.put("layout/item_life_reply_0", R.layout.item_life_reply);
      sKeys.put("layout/layout_audio_live_0", R.layout.layout_audio_live);
      sKeys.put("layout/layout_bottom_bar_0", R.layout.layout_bottom_bar);
      sKeys.put("layout/layout_float_layer_0", R.layout.layout_float_layer);
      sKeys.put("layout/layout_live_stop_0", R.layout.layout_live_stop);
      sKeys.put("layout/layout_live_wait_for_countdown_0", R.layout.layout_live_wait_for_countdown);
      sKeys.put("layout/layout_zhubo_info_0", R.layout.layout_zhubo_info);
    }
  }
}
