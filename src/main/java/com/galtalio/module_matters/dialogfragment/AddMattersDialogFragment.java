/*
 * A dialog that collects one matter and stores it through MattersManager. setType has to be called
 * before the user confirms; otherwise the matter gets type 1. Tapping a time field runs a date
 * picker and then a time picker, and writes the result into that field. The confirm button checks
 * the name, inserts a new entity built from the fields' text, posts a SAVE_MATTERS event and
 * closes. onStart makes the window transparent and 85% of the screen wide.
 */
package com.galtalio.module_matters.dialogfragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dorvevo.common.MyDb.constant.MyEventBusConstants;
import com.dorvevo.common.MyDb.database.manager.MattersManager;
import com.dorvevo.common.MyDb.entity.db.MattersDbEntity;
import com.fenghuajueli.libbasecoreui.data.entity.eventbus.EventEntity;
import com.galtalio.module_matters.R;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Locale;

/**
 * Adds a matter of the given type: name, description, start and end time. 确定 saves it and tells
 * the lists to reload; 取消 closes.
 */
public class AddMattersDialogFragment extends DialogFragment {
    /**
     * Used when setType is never called.
     */
    private int type = 1;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Shows under a fixed tag, so callers pass only the manager.
     */
    public void show(FragmentManager manager) {
        show(manager, "AddMattersDialogFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_add_matters, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText etName = view.findViewById(R.id.et_name);
        EditText etDesc = view.findViewById(R.id.et_desc);
        TextView tvStart = view.findViewById(R.id.tv_start_time);
        TextView tvEnd = view.findViewById(R.id.tv_end_time);
        tvStart.setOnClickListener(v -> pickTime(tvStart));
        tvEnd.setOnClickListener(v -> pickTime(tvEnd));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The name is trimmed, so a name of only spaces counts as empty and nothing is saved.
            String name = etName.getText().toString().trim();
            if (name.isEmpty()) {
                Toaster.show("请输入事项名称");
                return;
            }
            // The time fields are stored as their current text, so a time the user never picked is
            // saved as whatever text the layout put in that field. The entity is built with 0 as
            // its first argument and false as its last.
            MattersManager.getInstance().insertMattersDbEntity(new MattersDbEntity(0, name,
                    etDesc.getText().toString().trim(), tvStart.getText().toString(), tvEnd.getText().toString(), type, false));
            // Posted after the insert call; subscribers tell this event apart by its code.
            EventBus.getDefault().post(new EventEntity(MyEventBusConstants.SAVE_MATTERS));
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Either the dialog or its window can be null; in that case the default size and
        // background stay.
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets the layout's own background shape show.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is truncated to an int: for example, a 1080 px wide screen gives 918 px.
            // The height follows the content.
            getDialog().getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A date, then a time of day, written into the given field as yyyy-MM-dd HH:mm. */
    private void pickTime(TextView target) {
        // Both pickers open on the current date and time.
        Calendar now = Calendar.getInstance();
        // DatePickerDialog counts months from 0, so month + 1 is written: picking March gives
        // month 2, which is written as 03. The true flag puts the time picker in 24-hour form, so
        // hour runs from 0 to 23. Locale.CHINA fixes the digit style of the formatted text.
        new DatePickerDialog(requireContext(), (picker, year, month, day) ->
                new TimePickerDialog(requireContext(), (timePicker, hour, minute) ->
                        target.setText(String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute)),
                        now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show(),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
