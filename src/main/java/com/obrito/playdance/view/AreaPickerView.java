/*
 * Reads the province, city and district tree from the city.json asset through Util.getJson and
 * Gson, and builds three index-aligned lists from it. It then builds and shows a three-column
 * picker starting at the given indices. On confirm, the picker writes the joined names into the
 * TextView and passes the three indices to the static listener, so setListener needs to run before
 * a choice is confirmed.
 */
package com.obrito.playdance.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.AreaBean;
import com.obrito.playdance.util.Util;

import java.util.ArrayList;
import java.util.List;

public class AreaPickerView {
    private OptionsPickerView optionsPickerView;
    private List<AreaBean.ListBean> options1Items = new ArrayList<>();
    /**
     * Entry i holds the city names of province i in options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Entry [i][j] holds the district names of city j in province i.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Static, so one listener is shared by every AreaPickerView, and the last setListener call
     * wins.
     */
    public static OnPickerListener listener;

    /**
     * p, c and a are the initially selected province, city and district indices.
     */
    public void getInstance(BaseActivity mContext, TextView textView, int p, int c, int a) {
        initJsonData(mContext);
        optionsPickerView = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            // Names are joined with no separator; indices (0, 1, 2) give province 0's name, then
            // its city 1, then that city's district 2.
            String name = options1Items.get(options1).getName() + options2Items.get(options1).get(options2) +
                    options3Items.get(options1).get(options2).get(options3);
            textView.setText(name);
            // 通知监听器
            listener.onSelect(options1, options2, options3);
        })
                .setDividerColor(Color.parseColor("#999999"))
                .setTextColorCenter(Color.parseColor("#333333")) //设置选中项文字颜色
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.0F)
                .setSelectOptions(p, c, a)
                .setDecorView(mContext.getWindow().getDecorView()
                        .findViewById(android.R.id.content)) // 进行弹窗样式微调
                .build();
        // The three lists must stay aligned by index, since the picker resolves each column from
        // the selections to its left.
        optionsPickerView.setPicker(options1Items, options2Items, options3Items);
        optionsPickerView.show();
    }

    private void initJsonData(Context mContext) {//解析数据
        String JsonData = Util.getJson("city.json", mContext);
        Gson gson = new Gson();
        AreaBean areaBean = gson.fromJson(JsonData, AreaBean.class);
        options1Items = areaBean.getList();//所有省
        for (int i = 0; i < areaBean.getList().size(); i++) {
            //进行解析市——区
            ArrayList<String> options2Items1 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items1 = new ArrayList<>();
            for (int j = 0; j < areaBean.getList().get(i).getSub().size(); j++) {
                options2Items1.add(areaBean.getList().get(i).getSub().get(j).getName());
                //解析区
                ArrayList<String> districts = new ArrayList<>();
                // A city with a null or empty district list gets one empty string, so the third
                // column still has an item and the joined name adds nothing.
                if (areaBean.getList().get(i).getSub().get(j).getSub() == null ||
                        areaBean.getList().get(i).getSub().get(j).getSub().size() == 0) {
                    districts.add("");
                } else {
                    for (int x = 0; x < areaBean.getList().get(i).getSub().get(j).getSub().size(); x++) {
                        districts.add(areaBean.getList().get(i).getSub().get(j).getSub().get(x).getName());
                    }
                }
                options3Items1.add(districts);
            }
            // Rows are appended to the existing lists, while options1Items is replaced on each
            // call.
            options2Items.add(options2Items1);
            options3Items.add(options3Items1);
        }
    }

    // 回调接口listener
    public interface OnPickerListener {
        void onSelect(int p, int c, int a);
    }

    public void setListener(OnPickerListener listener) {
        AreaPickerView.listener = listener;
    }
}
