/*
 * Turns an inflated root View plus a layout id into the matching typed ViewDataBinding object for
 * the forty layouts listed here. It also answers two reverse lookups: from a view's tag string to
 * its layout id, and from a numeric BR id to its name. A layout id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a local number from 1 to 40. The switch in the
 * single-view getDataBinder then checks the root view's tag against the one string expected for
 * that layout and builds the binding. The tag-to-id direction uses the separate map in
 * InnerLayoutIdLookup, so the constants, the sparse table, the switch and that map must all list
 * the same layouts with the same tag strings. Layouts not listed give null from getDataBinder and
 * 0 from getLayoutId, and collectDependencies hands back two further mappers.
 */
package talnebex.net.facetofacejobprojrct;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import talnebex.net.facetofacejobprojrct.databinding.AdapterFirmInterviewerBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.AdapterFirmPostBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.AdapterFirmWorksBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.AdapterSearchFirmortalentBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.AdapterSearchPostBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.AdapterSearchResultFirmBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.AdapterSearchResultVideoBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.AdapterTranspondBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.CustomMessageVideoBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.FragmentVideoLookRecyclerBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.FragmentVideoLookRecyclerSkeletonBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemAccountMannerCreatePowerBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemBrowsingHistoryBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemDialogListBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemDialogListSelectBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemInfoList2BindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemInfoListBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemInfoListOneBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemInfoListTwoBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemInfoTalkListBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemInterCreateBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemListChildBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemListChildReplyBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemListSkeletonBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemMineTalk2BindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemMineTalkBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemResumeInfoExpBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemResumeInfoExpLookBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemResumeInfoItemBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemResumeInfoItemLookBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemSelectWorkLeftBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemSelectWorkRightBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemSelectWorkRightChildBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemSubAccountManageBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemSystemNoticeBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemUserWorksBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemVideoPushLabelsBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemVideoPushLabelsSelectBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemWalletCashMoneyBindingImpl;
import talnebex.net.facetofacejobprojrct.databinding.ItemWalletHistoryBindingImpl;

/**
 * Holds no instance fields; all lookup tables are static, are filled once in static initializers
 * and are only read afterwards, so no method here changes shared state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "not one of these layouts"; a new layout would take the
   * next free number, 41.
   */
  private static final int LAYOUT_ADAPTERFIRMINTERVIEWER = 1;

  private static final int LAYOUT_ADAPTERFIRMPOST = 2;

  private static final int LAYOUT_ADAPTERFIRMWORKS = 3;

  private static final int LAYOUT_ADAPTERSEARCHFIRMORTALENT = 4;

  private static final int LAYOUT_ADAPTERSEARCHPOST = 5;

  private static final int LAYOUT_ADAPTERSEARCHRESULTFIRM = 6;

  private static final int LAYOUT_ADAPTERSEARCHRESULTVIDEO = 7;

  private static final int LAYOUT_ADAPTERTRANSPOND = 8;

  private static final int LAYOUT_CUSTOMMESSAGEVIDEO = 9;

  private static final int LAYOUT_FRAGMENTVIDEOLOOKRECYCLER = 10;

  private static final int LAYOUT_FRAGMENTVIDEOLOOKRECYCLERSKELETON = 11;

  private static final int LAYOUT_ITEMACCOUNTMANNERCREATEPOWER = 12;

  private static final int LAYOUT_ITEMBROWSINGHISTORY = 13;

  private static final int LAYOUT_ITEMDIALOGLIST = 14;

  private static final int LAYOUT_ITEMDIALOGLISTSELECT = 15;

  private static final int LAYOUT_ITEMINFOLIST = 16;

  private static final int LAYOUT_ITEMINFOLIST2 = 17;

  private static final int LAYOUT_ITEMINFOLISTONE = 18;

  private static final int LAYOUT_ITEMINFOLISTTWO = 19;

  private static final int LAYOUT_ITEMINFOTALKLIST = 20;

  private static final int LAYOUT_ITEMINTERCREATE = 21;

  private static final int LAYOUT_ITEMLISTCHILD = 22;

  private static final int LAYOUT_ITEMLISTCHILDREPLY = 23;

  private static final int LAYOUT_ITEMLISTSKELETON = 24;

  private static final int LAYOUT_ITEMMINETALK = 25;

  private static final int LAYOUT_ITEMMINETALK2 = 26;

  private static final int LAYOUT_ITEMRESUMEINFOEXP = 27;

  private static final int LAYOUT_ITEMRESUMEINFOEXPLOOK = 28;

  private static final int LAYOUT_ITEMRESUMEINFOITEM = 29;

  private static final int LAYOUT_ITEMRESUMEINFOITEMLOOK = 30;

  private static final int LAYOUT_ITEMSELECTWORKLEFT = 31;

  private static final int LAYOUT_ITEMSELECTWORKRIGHT = 32;

  private static final int LAYOUT_ITEMSELECTWORKRIGHTCHILD = 33;

  private static final int LAYOUT_ITEMSUBACCOUNTMANAGE = 34;

  private static final int LAYOUT_ITEMSYSTEMNOTICE = 35;

  private static final int LAYOUT_ITEMUSERWORKS = 36;

  private static final int LAYOUT_ITEMVIDEOPUSHLABELS = 37;

  private static final int LAYOUT_ITEMVIDEOPUSHLABELSSELECT = 38;

  private static final int LAYOUT_ITEMWALLETCASHMONEY = 39;

  /**
   * 40 is the highest local number and also the count of layouts, which matches the initial
   * capacities of both lookup tables.
   */
  private static final int LAYOUT_ITEMWALLETHISTORY = 40;

  /**
   * Keyed by the R.layout value and holding the local number; the capacity of 40 covers the forty
   * put calls below, so the table does not need to grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Runs once when the class is initialized. A layout left out of this block is reported by
    // getDataBinder as unknown (null), even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_firm_interviewer, LAYOUT_ADAPTERFIRMINTERVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_firm_post, LAYOUT_ADAPTERFIRMPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_firm_works, LAYOUT_ADAPTERFIRMWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_search_firmortalent, LAYOUT_ADAPTERSEARCHFIRMORTALENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_search_post, LAYOUT_ADAPTERSEARCHPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_search_result_firm, LAYOUT_ADAPTERSEARCHRESULTFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_search_result_video, LAYOUT_ADAPTERSEARCHRESULTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_transpond, LAYOUT_ADAPTERTRANSPOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_message_video, LAYOUT_CUSTOMMESSAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_look_recycler, LAYOUT_FRAGMENTVIDEOLOOKRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_look_recycler_skeleton, LAYOUT_FRAGMENTVIDEOLOOKRECYCLERSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_manner_create_power, LAYOUT_ITEMACCOUNTMANNERCREATEPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_browsing_history, LAYOUT_ITEMBROWSINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_list, LAYOUT_ITEMDIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_list_select, LAYOUT_ITEMDIALOGLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_list, LAYOUT_ITEMINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_list2, LAYOUT_ITEMINFOLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_list_one, LAYOUT_ITEMINFOLISTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_list_two, LAYOUT_ITEMINFOLISTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_talk_list, LAYOUT_ITEMINFOTALKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inter_create, LAYOUT_ITEMINTERCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_child, LAYOUT_ITEMLISTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_child_reply, LAYOUT_ITEMLISTCHILDREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_skeleton, LAYOUT_ITEMLISTSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_talk, LAYOUT_ITEMMINETALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_talk_2, LAYOUT_ITEMMINETALK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resume_info_exp, LAYOUT_ITEMRESUMEINFOEXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resume_info_exp_look, LAYOUT_ITEMRESUMEINFOEXPLOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resume_info_item, LAYOUT_ITEMRESUMEINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resume_info_item_look, LAYOUT_ITEMRESUMEINFOITEMLOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_work_left, LAYOUT_ITEMSELECTWORKLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_work_right, LAYOUT_ITEMSELECTWORKRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_work_right_child, LAYOUT_ITEMSELECTWORKRIGHTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_account_manage, LAYOUT_ITEMSUBACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_notice, LAYOUT_ITEMSYSTEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_works, LAYOUT_ITEMUSERWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_push_labels, LAYOUT_ITEMVIDEOPUSHLABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_push_labels_select, LAYOUT_ITEMVIDEOPUSHLABELSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_cash_money, LAYOUT_ITEMWALLETCASHMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_history, LAYOUT_ITEMWALLETHISTORY);
  }

  /**
   * Single-root lookup. For example, a layoutId equal to R.layout.item_info_list2 maps to 17; the
   * view's tag must then equal "layout/item_info_list2_0", and the result is a new
   * ItemInfoList2BindingImpl built on that view with the given component. An id not in the table
   * maps to 0, and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray finds the key by binary search over its sorted keys; a missing key gives the
    // default 0 rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero is the miss value from the line above, so only layouts registered in the static block
    // enter this branch.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of layouts this mapper does not
      // list are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here with a plain RuntimeException
        // before any case runs, unlike a wrong but non-null tag, which gets an
        // IllegalArgumentException from its case.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with the literal's equals, so a tag that is not a String, or that
      // differs in any character, reaches that case's throw. No case falls through to the next,
      // because each one either returns or throws.
      switch(localizedLayoutId) {
        // Local number 1 accepts only the exact tag string for adapter_firm_interviewer; every
        // following case has the same shape with its own string and binding class.
        case  LAYOUT_ADAPTERFIRMINTERVIEWER: {
          if ("layout/adapter_firm_interviewer_0".equals(tag)) {
            return new AdapterFirmInterviewerBindingImpl(component, view);
          }
          // The message carries the tag that was actually found, which tells which view reached
          // this case with this layout id.
          throw new IllegalArgumentException("The tag for adapter_firm_interviewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFIRMPOST: {
          if ("layout/adapter_firm_post_0".equals(tag)) {
            return new AdapterFirmPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_firm_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFIRMWORKS: {
          if ("layout/adapter_firm_works_0".equals(tag)) {
            return new AdapterFirmWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_firm_works is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSEARCHFIRMORTALENT: {
          if ("layout/adapter_search_firmortalent_0".equals(tag)) {
            return new AdapterSearchFirmortalentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_firmortalent is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSEARCHPOST: {
          if ("layout/adapter_search_post_0".equals(tag)) {
            return new AdapterSearchPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSEARCHRESULTFIRM: {
          if ("layout/adapter_search_result_firm_0".equals(tag)) {
            return new AdapterSearchResultFirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_result_firm is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSEARCHRESULTVIDEO: {
          if ("layout/adapter_search_result_video_0".equals(tag)) {
            return new AdapterSearchResultVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_result_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTRANSPOND: {
          if ("layout/adapter_transpond_0".equals(tag)) {
            return new AdapterTranspondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_transpond is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMESSAGEVIDEO: {
          if ("layout/custom_message_video_0".equals(tag)) {
            return new CustomMessageVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_message_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLOOKRECYCLER: {
          if ("layout/fragment_video_look_recycler_0".equals(tag)) {
            return new FragmentVideoLookRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_look_recycler is invalid. Received: " + tag);
        }
        // The skeleton variant has its own tag and binding class, separate from
        // fragment_video_look_recycler above; the two cannot share a view.
        case  LAYOUT_FRAGMENTVIDEOLOOKRECYCLERSKELETON: {
          if ("layout/fragment_video_look_recycler_skeleton_0".equals(tag)) {
            return new FragmentVideoLookRecyclerSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_look_recycler_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTMANNERCREATEPOWER: {
          if ("layout/item_account_manner_create_power_0".equals(tag)) {
            return new ItemAccountMannerCreatePowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_manner_create_power is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBROWSINGHISTORY: {
          if ("layout/item_browsing_history_0".equals(tag)) {
            return new ItemBrowsingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_browsing_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGLIST: {
          if ("layout/item_dialog_list_0".equals(tag)) {
            return new ItemDialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGLISTSELECT: {
          if ("layout/item_dialog_list_select_0".equals(tag)) {
            return new ItemDialogListSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_list_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOLIST: {
          if ("layout/item_info_list_0".equals(tag)) {
            return new ItemInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_list is invalid. Received: " + tag);
        }
        // The tag keeps the layout name exactly, "item_info_list2" with no underscore before the
        // 2, while item_mine_talk_2 further down has one; each string must be copied from the
        // layout name, not built from the constant's name.
        case  LAYOUT_ITEMINFOLIST2: {
          if ("layout/item_info_list2_0".equals(tag)) {
            return new ItemInfoList2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_list2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOLISTONE: {
          if ("layout/item_info_list_one_0".equals(tag)) {
            return new ItemInfoListOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_list_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOLISTTWO: {
          if ("layout/item_info_list_two_0".equals(tag)) {
            return new ItemInfoListTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_list_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOTALKLIST: {
          if ("layout/item_info_talk_list_0".equals(tag)) {
            return new ItemInfoTalkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_talk_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERCREATE: {
          if ("layout/item_inter_create_0".equals(tag)) {
            return new ItemInterCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inter_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCHILD: {
          if ("layout/item_list_child_0".equals(tag)) {
            return new ItemListChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCHILDREPLY: {
          if ("layout/item_list_child_reply_0".equals(tag)) {
            return new ItemListChildReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_child_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSKELETON: {
          if ("layout/item_list_skeleton_0".equals(tag)) {
            return new ItemListSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINETALK: {
          if ("layout/item_mine_talk_0".equals(tag)) {
            return new ItemMineTalkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_talk is invalid. Received: " + tag);
        }
        // Here the underscore stays, "item_mine_talk_2_0", even though the constant is spelled
        // LAYOUT_ITEMMINETALK2, so a tag built from the constant would not match.
        case  LAYOUT_ITEMMINETALK2: {
          if ("layout/item_mine_talk_2_0".equals(tag)) {
            return new ItemMineTalk2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_talk_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESUMEINFOEXP: {
          if ("layout/item_resume_info_exp_0".equals(tag)) {
            return new ItemResumeInfoExpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resume_info_exp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESUMEINFOEXPLOOK: {
          if ("layout/item_resume_info_exp_look_0".equals(tag)) {
            return new ItemResumeInfoExpLookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resume_info_exp_look is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESUMEINFOITEM: {
          if ("layout/item_resume_info_item_0".equals(tag)) {
            return new ItemResumeInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resume_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESUMEINFOITEMLOOK: {
          if ("layout/item_resume_info_item_look_0".equals(tag)) {
            return new ItemResumeInfoItemLookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resume_info_item_look is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTWORKLEFT: {
          if ("layout/item_select_work_left_0".equals(tag)) {
            return new ItemSelectWorkLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_work_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTWORKRIGHT: {
          if ("layout/item_select_work_right_0".equals(tag)) {
            return new ItemSelectWorkRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_work_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTWORKRIGHTCHILD: {
          if ("layout/item_select_work_right_child_0".equals(tag)) {
            return new ItemSelectWorkRightChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_work_right_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBACCOUNTMANAGE: {
          if ("layout/item_sub_account_manage_0".equals(tag)) {
            return new ItemSubAccountManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMNOTICE: {
          if ("layout/item_system_notice_0".equals(tag)) {
            return new ItemSystemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERWORKS: {
          if ("layout/item_user_works_0".equals(tag)) {
            return new ItemUserWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_works is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPUSHLABELS: {
          if ("layout/item_video_push_labels_0".equals(tag)) {
            return new ItemVideoPushLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_push_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPUSHLABELSSELECT: {
          if ("layout/item_video_push_labels_select_0".equals(tag)) {
            return new ItemVideoPushLabelsSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_push_labels_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETCASHMONEY: {
          if ("layout/item_wallet_cash_money_0".equals(tag)) {
            return new ItemWalletCashMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_cash_money is invalid. Received: " + tag);
        }
        // Local number 40, the last one. A layout added later needs a case here, with the same tag
        // string it is given in InnerLayoutIdLookup.
        case  LAYOUT_ITEMWALLETHISTORY: {
          if ("layout/item_wallet_history_0".equals(tag)) {
            return new ItemWalletHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in the table. A positive local number with no case would
    // also land here, which cannot happen while the values run exactly from 1 to 40 and each has a
    // case.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and for layout ids not in the
   * table. For a known layout it only checks that the first view has a tag, and because no branch
   * builds a binding from several roots, every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array gives null instead of an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also returned after a known layout passes the tag check.
    return null;
  }

  /**
   * Reverse of the check in getDataBinder: a root tag string gives its R.layout value, with 0 for
   * a null or unknown tag. For example, "layout/item_wallet_history_0" gives
   * R.layout.item_wallet_history, while "layout/item_wallet_history" without the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup, so a null tag returns 0 directly and never becomes a map key.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup, which fills its map once; later calls
    // reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, and unboxing null would throw a NullPointerException, so the null
    // case is turned into 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names the BR id localId. Only 0 is registered, mapping to "_all"; SparseArray.get returns null
   * for any other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding two new mapper instances on each call; the capacity of 2 matches the
   * two add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper from the androidx.databinding.library.baseAdapters package is added first, ahead
    // of the one below.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper covers the layouts of the com.melvinix.baselibs module, which this class does not
    // list.
    result.add(new com.melvinix.baselibs.DataBinderMapperImpl());
    // Each call returns a fresh ArrayList, so a caller that changes it does not affect later
    // calls.
    return result;
  }

  /**
   * Holder class whose static block runs on first use, which is the first call to
   * convertBrIdToString, not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 fits the single entry below.
     */
    static final SparseArray<String> sKeys = new SparseArray(1);

    static {
      // Key 0 is the only BR id this mapper can name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map, filled on the first call to getLayoutId with a non-null tag;
   * its forty keys are the same strings the switch in getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 40 up to 64, with a resize threshold of 48 at the default
     * load factor, so the forty entries are stored without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap(40);

    static {
      // Each key is the tag string that a root view of that layout must carry, and each value is
      // the R.layout value also used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Changing a string here
      // without the matching case in getDataBinder makes the two directions disagree.
      sKeys.put("layout/adapter_firm_interviewer_0", R.layout.adapter_firm_interviewer);
      sKeys.put("layout/adapter_firm_post_0", R.layout.adapter_firm_post);
      sKeys.put("layout/adapter_firm_works_0", R.layout.adapter_firm_works);
      sKeys.put("layout/adapter_search_firmortalent_0", R.layout.adapter_search_firmortalent);
      sKeys.put("layout/adapter_search_post_0", R.layout.adapter_search_post);
      sKeys.put("layout/adapter_search_result_firm_0", R.layout.adapter_search_result_firm);
      sKeys.put("layout/adapter_search_result_video_0", R.layout.adapter_search_result_video);
      sKeys.put("layout/adapter_transpond_0", R.layout.adapter_transpond);
      sKeys.put("layout/custom_message_video_0", R.layout.custom_message_video);
      sKeys.put("layout/fragment_video_look_recycler_0", R.layout.fragment_video_look_recycler);
      sKeys.put("layout/fragment_video_look_recycler_skeleton_0", R.layout.fragment_video_look_recycler_skeleton);
      sKeys.put("layout/item_account_manner_create_power_0", R.layout.item_account_manner_create_power);
      sKeys.put("layout/item_browsing_history_0", R.layout.item_browsing_history);
      sKeys.put("layout/item_dialog_list_0", R.layout.item_dialog_list);
      sKeys.put("layout/item_dialog_list_select_0", R.layout.item_dialog_list_select);
      sKeys.put("layout/item_info_list_0", R.layout.item_info_list);
      // Spelled without an underscore before the 2, matching the case for LAYOUT_ITEMINFOLIST2.
      sKeys.put("layout/item_info_list2_0", R.layout.item_info_list2);
      sKeys.put("layout/item_info_list_one_0", R.layout.item_info_list_one);
      sKeys.put("layout/item_info_list_two_0", R.layout.item_info_list_two);
      sKeys.put("layout/item_info_talk_list_0", R.layout.item_info_talk_list);
      sKeys.put("layout/item_inter_create_0", R.layout.item_inter_create);
      sKeys.put("layout/item_list_child_0", R.layout.item_list_child);
      sKeys.put("layout/item_list_child_reply_0", R.layout.item_list_child_reply);
      sKeys.put("layout/item_list_skeleton_0", R.layout.item_list_skeleton);
      sKeys.put("layout/item_mine_talk_0", R.layout.item_mine_talk);
      // Spelled with an underscore before the 2, matching the case for LAYOUT_ITEMMINETALK2.
      sKeys.put("layout/item_mine_talk_2_0", R.layout.item_mine_talk_2);
      sKeys.put("layout/item_resume_info_exp_0", R.layout.item_resume_info_exp);
      sKeys.put("layout/item_resume_info_exp_look_0", R.layout.item_resume_info_exp_look);
      sKeys.put("layout/item_resume_info_item_0", R.layout.item_resume_info_item);
      sKeys.put("layout/item_resume_info_item_look_0", R.layout.item_resume_info_item_look);
      sKeys.put("layout/item_select_work_left_0", R.layout.item_select_work_left);
      sKeys.put("layout/item_select_work_right_0", R.layout.item_select_work_right);
      sKeys.put("layout/item_select_work_right_child_0", R.layout.item_select_work_right_child);
      sKeys.put("layout/item_sub_account_manage_0", R.layout.item_sub_account_manage);
      sKeys.put("layout/item_system_notice_0", R.layout.item_system_notice);
      sKeys.put("layout/item_user_works_0", R.layout.item_user_works);
      sKeys.put("layout/item_video_push_labels_0", R.layout.item_video_push_labels);
      sKeys.put("layout/item_video_push_labels_select_0", R.layout.item_video_push_labels_select);
      sKeys.put("layout/item_wallet_cash_money_0", R.layout.item_wallet_cash_money);
      // Fortieth and last entry, which fills this map to the same forty layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/item_wallet_history_0", R.layout.item_wallet_history);
    }
  }
}
