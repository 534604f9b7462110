/*
 * Builds picker dialogs from the bigkoo pickerview library: a two-column range from two caller
 * lists, single columns from string resource arrays, a linked two-column range built from one
 * resource array, a linked two-level address list and a year-month date picker. Each builder wires
 * a custom layout whose button closes the dialog, an empty select listener, and a change listener
 * that turns wheel indexes into text and calls SelectCallBack at once, so results flow on every
 * scroll rather than on confirm. The options builders store their picker in the shared static
 * pickerView and the time builders in timePickerView, and the listeners reach the dialog through
 * those fields. Several confirm buttons send a default first entry when no change event has fired
 * yet. Callers get the built view back and show it themselves.
 */
package talnebex.net.facetofacejobprojrct.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melvinix.baselibs.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import talnebex.net.facetofacejobprojrct.R;

/**
 *
 * 选择器dialog
 */

public class PickerDialogUtils {


    /**
     * Shared by every options builder below; each builder overwrites it, and its listeners call
     * setSelectOptions and dismiss through it rather than through a local, so they act on
     * whichever options picker was built last.
     */
    private static OptionsPickerView pickerView;
    /**
     * Same role as pickerView, for the two time picker builders.
     */
    private static TimePickerView timePickerView;


    // 选择金额
    public static OptionsPickerView pickerMoneyDialog(Context context, ArrayList<String> minData, ArrayList<String> maxData, SelectCallBack callBack) {
        // One-element arrays let the anonymous listeners store the latest selection; money1 stays
        // null until the first change event, which the confirm button uses to tell that nothing
        // was scrolled yet.
        String[] money1 = new String[1];
        String[] money2 = new String[1];
        //条件选择器
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // On a final selection the second wheel is pinned to the same index when the first
                // is at its last entry, and otherwise to the next index, so the upper value starts
                // one step above the lower.
                if (options1 == minData.size() - 1) {
                    pickerView.setSelectOptions(options1, options1);
                } else {
                    pickerView.setSelectOptions(options1, options1 + 1);
                }

            }
        }).setLayoutRes(R.layout.dialog_select_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The layout's cancel view is relabelled and recoloured so it acts as the confirm
                // button.
                TextView cancel = v.findViewById(R.id.dialogSelectTimeCancel);
                cancel.setText("确定");
                cancel.setTextColor(context.getResources().getColor(R.color.color_select_dialog));
                cancel.setOnClickListener(view -> {
                    // Only when no change event has fired, the first minimum is sent with an empty
                    // second value; otherwise the callback already holds the latest pair from the
                    // change listener.
                    if (TextUtils.isEmpty(money1[0])) {
                        money1[0] = minData.get(0);
                        callBack.selectData(money1[0], "");
                    }
                    pickerView.dismiss();
                });
                setMargin(context, cancel);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Keeps the second index at or above the first: with five entries, min 2 and max 1
                // forces max to 3 and moves the wheels to (2, 3), while min 4, the last index,
                // pins max to 4.
                if (options2 < options1) {
                    if (options1 == minData.size() - 1) {
                        pickerView.setSelectOptions(options1, options1);
                        options2 = options1;
                    } else {
                        options2 = options1 + 1;
                        pickerView.setSelectOptions(options1, options2);
                    }
                }

                money1[0] = minData.get(options1);
                // Reading maxData at options2 relies on maxData holding at least as many entries
                // as minData, since the forced index can reach options1 + 1.
                money2[0] = maxData.get(options2);
                // Equal texts, compared ignoring case, are treated as one value, so the callback
                // receives the first string filled and the second empty.
                if (money1[0].equalsIgnoreCase(money2[0])) {
                    money2[0] = "";
                }
                callBack.selectData(money1[0], money2[0]);
            }
        }).build();
        // The two lists go in as independent columns, which is why the listeners enforce the
        // min-max order by hand.
        pickerView.setNPicker(minData, maxData, null);
        return pickerView;
    }


    // 选择发布时间
    public static OptionsPickerView pickerTimeLockDialog(Context context, SelectCallBack callBack) {
        //条件选择器
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        }).setLayoutRes(R.layout.dialog_select_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancel = v.findViewById(R.id.dialogSelectTimeCancel);
                // This button keeps the layout's own text and only dismisses; no default value is
                // sent if the wheel never moved.
                cancel.setOnClickListener(view -> pickerView.dismiss());
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // The string array is reloaded from resources on every scroll and indexed by the
                // first wheel only; a single string is sent.
                String jobType = Arrays.asList(context.getResources().getStringArray(R.array.timeLockStr)).get(options1);
                callBack.selectData(jobType);
            }
        }).build();
        pickerView.setNPicker(Arrays.asList(context.getResources().getStringArray(R.array.timeLockStr)), null, null);
        return pickerView;
    }


    // 选择工作经验
    public static OptionsPickerView pickerWorkYearDialog(Context context, SelectCallBack callBack) {
        String[] money1 = new String[1];
        String[] money2 = new String[1];
        // data is a fixed-size view over the resource array; data.get(0) in the confirm handler
        // requires it to be non-empty.
        List<String> data = Arrays.asList(context.getResources().getStringArray(R.array.workYearStr1));
        List<List<String>> data2 = new ArrayList<>();
        // Builds one second-column list per first-column index: index 0 gets only the fixed 不限
        // entry, the last index only the fixed 20年 entry, any other index the entries after it
        // plus 20年. With entries A, B, C, D: A→[不限], B→[C, D, 20年], C→[D, 20年], D→[20年].
        for (int i = 0; i < data.size(); i++) {
            List<String> data3 = new ArrayList<>();
            if (i == 0) {
                data3.add("不限");
                data2.add(data3);
            } else if (i == data.size() - 1) {
                data3.add("20年");
                data2.add(data3);
            } else {
                // addAll copies the entries of the subList view into a new list, so each
                // second-column list is independent of data.
                data3.addAll(data.subList(i + 1, data.size()));
                data3.add("20年");
                data2.add(data3);
            }
        }
        //条件选择器
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        }).setLayoutRes(R.layout.dialog_select_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancel = v.findViewById(R.id.dialogSelectTimeCancel);
                cancel.setText("确定");
                cancel.setTextColor(context.getResources().getColor(R.color.color_select_dialog));
                cancel.setOnClickListener(view -> {
                    if (TextUtils.isEmpty(money1[0])) {
                        money1[0] = data.get(0);
                        callBack.selectData(money1[0], "");
                    }
                    pickerView.dismiss();
                });
                setMargin(context, cancel);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                money1[0] = data.get(options1);
                // options2 is an index into the list chosen by options1, so it is read through
                // data2 rather than data.
                money2[0] = data2.get(options1).get(options2);
                if (money1[0].equalsIgnoreCase(money2[0])) {
                    money2[0] = "";
                }
                callBack.selectData(money1[0], money2[0]);
            }
        }).build();
        // Passing data2 as a list per first-column entry makes the second wheel's choices depend
        // on the first wheel.
        pickerView.setPicker(data, data2, null);
        return pickerView;
    }


    // 选择学历
    public static OptionsPickerView pickerEducationDialog(Context context, SelectCallBack callBack) {
        //条件选择器
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        }).setLayoutRes(R.layout.dialog_select_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancel = v.findViewById(R.id.dialogSelectTimeCancel);
                cancel.setText("确定");
                cancel.setTextColor(context.getResources().getColor(R.color.color_select_dialog));
                // Confirm here only dismisses, so a caller hears nothing unless the wheel moves at
                // least once.
                cancel.setOnClickListener(view -> {
                    pickerView.dismiss();
                });
                setMargin(context, cancel);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                String education = Arrays.asList(context.getResources().getStringArray(R.array.educationStr)).get(options1);
                callBack.selectData(education);
            }
        }).build();
        pickerView.setNPicker(Arrays.asList(context.getResources().getStringArray(R.array.educationStr)), null, null);
        return pickerView;
    }


    // 省市
    public static OptionsPickerView pickerWorkAddressDialog(Context context, SelectCallBack callBack) {
        // Must run before any ParseAddressUtils getter below, since both the listeners and
        // setPicker read its first- and second-level lists.
        ParseAddressUtils.initAddress(context);
        String[] opt1tx = new String[1];
        String[] opt2tx = new String[1];
        //条件选择器
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        }).setLayoutRes(R.layout.dialog_select_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancel = v.findViewById(R.id.dialogSelectTimeCancel);
                cancel.setText("确定");
                cancel.setTextColor(context.getResources().getColor(R.color.color_select_dialog));
                cancel.setOnClickListener(view -> {
                    if (TextUtils.isEmpty(opt1tx[0])) {
                        // Without a prior scroll, the first first-level entry and its first
                        // second-level entry are sent, falling back to empty strings when the
                        // lists are empty.
                        opt1tx[0] = ParseAddressUtils.getOptions1Items().size() > 0 ?
                                ParseAddressUtils.getOptions1Items().get(0).getPickerViewText() : "";
                        opt2tx[0] = ParseAddressUtils.getOptions2Items().size() > 0
                                && ParseAddressUtils.getOptions2Items().get(0).size() > 0 ?
                                ParseAddressUtils.getOptions2Items().get(0).get(0) : "";
                        // When the two names match ignoring case, only the first is sent, with an
                        // empty second value.
                        if (opt1tx[0].equalsIgnoreCase(opt2tx[0])){
                            callBack.selectData(opt1tx[0], "");
                        }else {
                            callBack.selectData(opt1tx[0], opt2tx[0]);
                        }
                    }
                    pickerView.dismiss();
                });
                setMargin(context, cancel);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                opt1tx[0] = ParseAddressUtils.getOptions1Items().size() > 0 ?
                        ParseAddressUtils.getOptions1Items().get(options1).getPickerViewText() : "";
                // The size check covers only the outer list; get(options1) then picks that entry's
                // own list, and an empty one yields an empty string.
                opt2tx[0] = ParseAddressUtils.getOptions2Items().size() > 0
                        && ParseAddressUtils.getOptions2Items().get(options1).size() > 0 ?
                        ParseAddressUtils.getOptions2Items().get(options1).get(options2) : "";
                if (opt1tx[0].equalsIgnoreCase(opt2tx[0])){
                    opt2tx[0] = "";
                }
                callBack.selectData(opt1tx[0], opt2tx[0]);
            }
        }).build();
        pickerView.setPicker(ParseAddressUtils.getOptions1Items(), ParseAddressUtils.getOptions2Items());
        // Starts both wheels on their first entries, matching the default the confirm button
        // sends.
        pickerView.setSelectOptions(0, 0);
        return pickerView;
    }


    // 期望工作时间
    public static TimePickerView pickerWorkTimeDialog(Context context, SelectCallBack callBack) {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        // The selectable range is fixed in code; Calendar months are zero-based, so each month
        // argument reaches the calendar month one above its number.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        // setType below shows only the year and month wheels, and setDate opens the picker on the
        // current moment.
        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        }).setLayoutRes(R.layout.dialog_select_picker_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancel = v.findViewById(R.id.dialogSelectTimeCancel);
                cancel.setText("确定");
                cancel.setTextColor(context.getResources().getColor(R.color.color_select_dialog));
                cancel.setOnClickListener(view -> {
                    timePickerView.dismiss();
                });
                setMargin(context, cancel);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH is zero-based, so 1 is added: a month index of 2 yields the
                // suffix -3, with no zero padding, and the day is not part of the string.
                String str = year + "-" + (month + 1);
                callBack.selectData(str);
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒").build();
        return timePickerView;
    }



    // 期望工作时间
    public static TimePickerView pickerWorkTimeDialog(Context context, String stime, String etime, SelectCallBack callBack) {
        //时间选择器 ，自定义布局
        int syear = Integer.parseInt(stime.split("-")[0]);
        // stime and etime must be hyphen-separated year-month-day strings with at least three
        // numeric parts; otherwise parseInt throws NumberFormatException or indexing throws
        // ArrayIndexOutOfBoundsException before any dialog is built.
        int smonth = Integer.parseInt(stime.split("-")[1]);
        int sday = Integer.parseInt(stime.split("-")[2]);
        int eyear = Integer.parseInt(etime.split("-")[0]);
        int emonth = Integer.parseInt(etime.split("-")[1]);
        int eday = Integer.parseInt(etime.split("-")[2]);

        // The picker opens on the current moment whatever range is passed in.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Parsed months are one-based, so 1 is subtracted: a parsed month of 5 becomes Calendar
        // index 4.
        startDate.set(syear, smonth - 1, sday);
        Calendar endDate = Calendar.getInstance();
        endDate.set(eyear, emonth - 1, eday);
        timePickerView = new TimePickerBuilder(context, (date, v) -> {
        }).setLayoutRes(R.layout.dialog_select_picker_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancel = v.findViewById(R.id.dialogSelectTimeCancel);
                cancel.setText("确定");
                cancel.setTextColor(context.getResources().getColor(R.color.color_select_dialog));
                cancel.setOnClickListener(view -> {
                    timePickerView.dismiss();
                });
                setMargin(context, cancel);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                String str = year + "-" + (month + 1);
                callBack.selectData(str);
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒").build();
        return timePickerView;
    }


    /**
     * Sets the view's bottom margin to the navigation bar height; any exception, such as a
     * ClassCastException when the params are not margin params, is printed and ignored so building
     * the picker still completes.
     */
    private static void setMargin(Context context, View view) {
        try {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.bottomMargin = StatusBarUtil.getNavigationBarHeight(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     * 选择器回调
     */
    public interface SelectCallBack {
        
        /**
         * @param s 第一个数据（必须），第二个数据（可选）
         */
        void selectData(String... s);
    }
}
