/*
 * Dialog showing a title and one radio button per string passed to newInstance, and reporting the
 * chosen option's index through selectedOption. onCreateView stores the binding. onActivityCreated
 * then builds the buttons into the radio group and wires confirm and cancel, each of which posts a
 * value and dismisses. Cancel posts -1; dismissing by back press or outside touch posts nothing.
 */
package com.sydenex.android.cep.base.infrastructure.components;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sydenex.android.cep.FCRadioAlertDialogFragmentBinding;
import com.sydenex.android.cep.R;
import com.sydenex.android.loggingsdk.util.LogUtil;

import java.util.ArrayList;

public class FCRadioAlertDialogFragment extends DialogFragment {

    public final static String FRAGMENT_TAG = "FCAlertDialogFragment";
    private final static String ARG_ALERT_TITLE = "ARG_ALERT_TITLE";

    private final static String ARG_OPTIONS = "ARG_OPTIONS";

    private FCRadioAlertDialogFragmentBinding binding;
    /**
     * Position of the checked button among the group's children, or -1 for cancel or for confirm
     * with nothing checked.
     */
    private MutableLiveData<Integer> selectedOption = new MutableLiveData<>();

    public LiveData<Integer> getSelectedOption() {
        return selectedOption;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            LogUtil.e("Bundle is null can't get the required parameters");
            return;
        }

        String titleText = arguments.getString(ARG_ALERT_TITLE);
        ArrayList<String> options = arguments.getStringArrayList(ARG_OPTIONS);
        // A null list adds no buttons, leaving only the title and the two actions.
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                FCRadioButton radioButton = new FCRadioButton(getContext());
                // getDimension returns pixels, and dividing by density gives the dp number, which
                // setTextSize treats as sp. For example, 16dp at density 2.0 is 32px, divided back
                // to 16.
                radioButton.setTextSize(getResources().getDimension(R.dimen.font_size_16) / getResources().getDisplayMetrics().density);
                // These are dimension resource IDs, not pixel values; setTextPadding resolves
                // them.
                radioButton.setTextPadding(R.dimen.padding_32, R.dimen.padding_24, R.dimen.padding_8, R.dimen.padding_24);
                radioButton.setButtonTintColor(R.color.radio_button);
                // A generated ID for each button lets the RadioGroup track the checked button and
                // lets confirm find it by ID.
                radioButton.setId(View.generateViewId()); // Set a unique ID
                radioButton.setText(options.get(i));
                binding.radioAlertDialogRadioGroup.addView(radioButton);
            }
        }
        if (titleText == null || titleText.isEmpty()) {
            binding.radioAlertDialogTitle.setVisibility(View.GONE);
        } else {
            binding.radioAlertDialogTitle.setText(titleText);
        }
        binding.radioAlertDialogConfirm.setOnClickListener(view -> {
            // With nothing checked the ID is View.NO_ID, so findViewById returns null and
            // indexOfChild returns -1, and confirming without a choice posts -1 like cancel.
            // Otherwise the child index matches the option index when the group holds no other
            // children before the added buttons.
            int selectedId = binding.radioAlertDialogRadioGroup.getCheckedRadioButtonId();
            View radioButton = binding.radioAlertDialogRadioGroup.findViewById(selectedId);
            int index = binding.radioAlertDialogRadioGroup.indexOfChild(radioButton);
            selectedOption.setValue(index);
            dismiss();
        });

        binding.radioAlertDialogCancel.setOnClickListener(view -> {
            selectedOption.setValue(-1);
            dismiss();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.i("FCRadioAlertDialogFragment onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FCAlertStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.radio_alert_dialog_component, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * The list is stored in the arguments and read back in onActivityCreated; a null or empty
     * title hides the title view.
     */
    public static FCRadioAlertDialogFragment newInstance(String titleText, ArrayList<String> optionsList) {
        FCRadioAlertDialogFragment fragment = new FCRadioAlertDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_ALERT_TITLE, titleText);
        arguments.putStringArrayList(ARG_OPTIONS, optionsList);
        fragment.setArguments(arguments);
        return fragment;
    }
}
