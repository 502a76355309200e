package com.jzxiang.pickerview.listener;

// Stand-in for jzxiang pickerview's OnDateSetListener.

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
