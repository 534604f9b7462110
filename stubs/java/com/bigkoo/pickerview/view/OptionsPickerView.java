// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served): up to three wheels
// of options. setPicker links them (the second column's items depend on the first pick, the third
// on the first two); setNPicker keeps them independent. Wheels without items are hidden.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * No method in this stub calls the options select listener, since it has no returnData; in the
 * library, returnData passes the picked indices and the clicked view to that listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels;
    private List<T> items1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private boolean linked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheels = initViews("options1", "options2", "options3");
        for (WheelView wheel : wheels) {
            if (wheel != null) wheel.setOnItemSelectedListener(index -> onWheelChanged(wheel));
        }
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        setWheel(0, options1Items, 0);
        updateLinked(0, 0);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        setWheel(0, options1Items, 0);
        setWheel(1, options2Items, 0);
        setWheel(2, options3Items, 0);
    }

    /** Moves the first two wheels without telling the change listener. */
    public void setSelectOptions(int option1, int option2) {
        if (wheels[0] != null) wheels[0].setCurrentItem(option1);
        if (linked) {
            updateLinked(option2, 0);
        } else if (wheels[1] != null) {
            wheels[1].setCurrentItem(option2);
        }
    }

    private int[] getCurrentItems() {
        int[] picks = new int[3];
        for (int i = 0; i < 3; i++) picks[i] = wheels[i] == null ? 0 : wheels[i].getCurrentItem();
        return picks;
    }

    private void onWheelChanged(WheelView wheel) {
        if (linked && wheel == wheels[0]) {
            updateLinked(0, 0);
        } else if (linked && wheel == wheels[1]) {
            updateLinked(wheels[1].getCurrentItem(), 0);
        }
        if (mPickerOptions.optionsSelectChangeListener != null) {
            int[] picks = getCurrentItems();
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(picks[0], picks[1], picks[2]);
        }
    }

    private void updateLinked(int option2, int option3) {
        int first = wheels[0] == null ? 0 : wheels[0].getCurrentItem();
        List<T> second = linked2 != null && first < linked2.size() ? linked2.get(first) : null;
        setWheel(1, second, option2);
        int secondPick = wheels[1] == null ? 0 : wheels[1].getCurrentItem();
        List<T> third = linked3 != null && first < linked3.size() && secondPick < linked3.get(first).size()
                ? linked3.get(first).get(secondPick) : null;
        setWheel(2, third, option3);
    }

    private void setWheel(int index, List<T> items, int current) {
        WheelView wheel = wheels[index];
        if (wheel == null) return;
        wheel.setItems(items);
        wheel.setCurrentItem(current);
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
    }
}
