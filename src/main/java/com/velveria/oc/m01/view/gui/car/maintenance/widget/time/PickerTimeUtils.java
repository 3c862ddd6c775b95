/*
 * Builds the data for a pickup-time picker from a date and a start and end time.
 * buildPickerTimeBean steps from start to end in 60-minute steps with buildHourList to get the
 * hour labels. It then maps each label to a list of slots with buildSlotMap and wraps both, with
 * the month-day label from formatMonthDay, in a PickUpCarTimeBean. formatDate and parseDate are
 * the shared conversion helpers, and both return null when formatting or parsing fails. Each
 * method first calls PatchProxy.proxy with changeQuickRedirect and returns its result when
 * isSupported is set.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget.time;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.rn.bean.PickUpCarTimeBean;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PickerTimeUtils{
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String formatDate(String pattern, Date date){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pattern, date}, null, changeQuickRedirect, true, 5007791, new Class[]{String.class, Date.class}, String.class);
        if(result.isSupported){
            return (String) result.result;
        }

        // The pattern is compiled outside the try, so an invalid pattern throws
        // IllegalArgumentException to the caller; only failures while formatting are printed and
        // turned into null.
        DateFormat dformat = new SimpleDateFormat(pattern);
        try{
            return dformat.format(date);
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static Date parseDate(String s, String es){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s, es}, null, changeQuickRedirect, true, 5007790, new Class[]{String.class, String.class}, Date.class);
        if(result.isSupported){
            return (Date) result.result;
        }

        // As in formatDate, a bad pattern throws here; only a ParseException becomes a null
        // return, which buildHourList checks for.
        DateFormat dformat = new SimpleDateFormat(s);
        try{
            return dformat.parse(es);
        } catch (ParseException e){
            e.printStackTrace();
        }
        return null;
    }

    private static List<String> blankFourSlots(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5007787, new Class[0], List.class);
        if(result.isSupported){
            return (List) result.result;
        }

        // The body builds a new mutable list on each call, so hour entries that buildSlotMap fills
        // from these helpers do not share a list.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        return list;
    }

    private static List<String> blankThreeSlots(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5007788, new Class[0], List.class);
        if(result.isSupported){
            return (List) result.result;
        }

        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        return list;
    }

    private static List<String> blankSixSlots(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5007789, new Class[0], List.class);
        if(result.isSupported){
            return (List) result.result;
        }

        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        return list;
    }

    public static String formatMonthDay(String str){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 5007783, new Class[]{String.class}, String.class);
        if(result.isSupported){
            return (String) result.result;
        }

        // The output pattern is the application string resource data_pattern_month_day, read
        // through M01Application.getInstance3(). Parsing uses parseDate with the same pattern
        // argument as buildHourList and buildSlotMap.
        return PickerTimeUtils.formatDate(M01Application.getInstance3().getString(R.string.data_pattern_month_day), PickerTimeUtils.parseDate("", str));
    }

    private static String minuteText(Date date){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 5007785, new Class[]{Date.class}, String.class);
        if(result.isSupported){
            return (String) result.result;
        }

        // Yields the minute as unpadded decimal text, e.g. 5 gives "5" and 45 gives "45".
        if(date.getMinutes() < 10){
            return date.getMinutes() + "";
        }
        return date.getMinutes() + "";
    }

    public static List<String> buildHourList(String start, String end, int distance){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{start, end, new Integer(distance)}, null, changeQuickRedirect, true, 5007782, new Class[]{String.class, String.class, Integer.TYPE}, List.class);
        if(result.isSupported){
            return (List) result.result;
        }

        Date startDate = parseDate("", start);
        Date endDate = parseDate("", end);
        List<String> hourList = new ArrayList<>();
        // Returns null rather than an empty list when either bound fails to parse.
        if (startDate == null || endDate == null) {
            return null;
        }

        //从start 开始 循环到 endDate
        while (startDate.getTime() < endDate.getTime()) {
            // distance must be positive for start to reach end. Each pass records the hour of the
            // current time, so start 9:30, end 12:00 and step 60 visit 9:30, 10:30 and 11:30 and
            // give "9", "10", "11".
            hourList.add(startDate.getHours() + "");
            Calendar cd = Calendar.getInstance();
            cd.setTime(startDate);
            cd.add(Calendar.MINUTE, distance);
            startDate = cd.getTime();
        }

        int size = CollectionUtils.isListEmpty(hourList) ? 0 : hourList.size();
        // The end hour is appended when the last listed hour differs from it (the example above
        // gains "12"), or when start equals end and the loop never ran, giving one hour. From 9:00
        // to 9:30 the list stays ["9"], and a start after end leaves it empty.
        if ((size != 0 && !hourList.get(size - 1).equals(endDate.getHours() + ""))
                || (size == 0 && startDate.getTime() == endDate.getTime())) {
            hourList.add(endDate.getHours() + "");
        }
        return hourList;
    }

    //第一个时间和最后一个时间是特殊时间
    private static HashMap<String, List<String>> buildSlotMap(List<String> hourList, String start, String end){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hourList, start, end}, null, changeQuickRedirect, true, 5007784, new Class[]{List.class, String.class, String.class}, HashMap.class);
        if(result.isSupported){
            return (HashMap) result.result;
        }

        // A null map here is stored as is by buildPickerTimeBean.
        if (CollectionUtils.isListEmpty(hourList)) {
            return null;
        }
        // start and end are parsed again and must parse, because the results are used without a
        // null check.
        Date startDate = parseDate("", start);
        Date endDate = parseDate("", end);
        HashMap<String, List<String>> map = new HashMap<>();
        // Keys are the hour strings, so a repeated hour keeps only the entry written for its last
        // index.
        for (int i = 0; i < hourList.size(); i++) {
            if (startDate.getTime() == endDate.getTime()) {
                map.put(hourList.get(i), singleMinuteList("" + minuteText(startDate)));
            } else {
                // Branch order decides overlaps: index 0 with a nonzero start minute gets three
                // blanks even when it is also the last index. From 9:30 to 12:00 the hours 9, 10,
                // 11, 12 map to three blanks, six, six and one empty string. An end at 12:20 would
                // give 12 four blanks instead.
                if (i == 0 && startDate.getMinutes() > 0) {
                    map.put(hourList.get(i), blankThreeSlots());
                } else if (i == hourList.size() - 1 && endDate.getMinutes() == 0) {
                    map.put(hourList.get(i), singleMinuteList(""));
                } else if (i == hourList.size() - 1 && endDate.getMinutes() > 0) {
                    map.put(hourList.get(i), blankFourSlots());
                } else {
                    map.put(hourList.get(i), blankSixSlots());
                }
            }
        }
        return map;
    }

    private static List<String> singleMinuteList(String minuteFlag){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{minuteFlag}, null, changeQuickRedirect, true, 5007786, new Class[]{String.class}, List.class);
        if(result.isSupported){
            return (List) result.result;
        }

        List<String> list = new ArrayList<>();
        list.add(minuteFlag);
        return list;
    }

    public static PickerTimeBean buildPickerTimeBean(String pickupDate, String start, String end){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pickupDate, start, end}, null, changeQuickRedirect, true, 5007781, new Class[]{String.class, String.class, String.class}, PickerTimeBean.class);
        if(result.isSupported){
            return (PickerTimeBean) result.result;
        }

        PickerTimeBean pickerTimeBean = new PickerTimeBean();
        List<PickUpCarTimeBean> timeDataBeans = new ArrayList<>();
        // The same hour list goes to PickUpCarTimeBean and to buildSlotMap, so each listed hour is
        // also a key of the slot map.
        List<String> hourList = buildHourList(start, end, 60);
        pickerTimeBean.setDate(pickupDate);
        pickerTimeBean.setStart(start);
        pickerTimeBean.setEnd(end);
        // The result holds a single PickUpCarTimeBean for pickupDate, labelled with pickupDate run
        // through formatMonthDay.
        timeDataBeans.add(new PickUpCarTimeBean(PickerTimeUtils.formatMonthDay(pickupDate), hourList, buildSlotMap(hourList, start, end)));
        pickerTimeBean.setmTimeDataBean(timeDataBeans);
        return pickerTimeBean;
    }
}
