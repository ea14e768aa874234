/*
 * Lets the user pick a birth date with three number pickers and a solar/lunar radio group,
 * starting from a year-month-day string and a calendar flag passed in the intent. The buttons,
 * radio group and pickers each get a listener object that holds this activity. updateDateText
 * rebuilds the shown text and calendarType from the package-visible fields year, month and day.
 */
package com.telsavan.boss.data.customer.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.ScreenLockActivity;

import net.simonvt.numberpicker.NumberPicker;

public class BirthdayActivity extends ScreenLockActivity {
	/**
	 * These start at 2000-1-1 in onCreate and are replaced only when the passed date splits into
	 * exactly three parts.
	 */
	int year;
	int month;
	int day;
	String dateText="";
	/**
	 * 0 means lunar and 1 solar; onCreate maps any other incoming value to 1.
	 */
	int calendarType;
	private RadioGroup calendarGroup;
	private RadioButton solarRadio;
	private NumberPicker yearPicker;
	private NumberPicker monthPicker;
	private NumberPicker dayPicker;
	private TextView dateView;
	private String initialDate;
    private Button backButton;
    private Button saveButton;
    private TextView titleView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.birthday);
		super.onCreate(savedInstanceState);
		backButton = (Button) findViewById(R.id.back);
		saveButton = (Button) findViewById(R.id.save);
		titleView = (TextView) findViewById(R.id.title);
		backButton.setText("返回");
		saveButton.setText("保存");
		titleView.setText("生日选择");
		backButton.setOnClickListener(new BirthdayFinishClickListener(this));
		saveButton.setOnClickListener(new BirthdayConfirmListener(this));
		year=2000;
		month=1;
		day=1;
		// The caller must supply dateStr, because trim() is called on it directly and a missing
		// extra throws here; an empty string keeps the 2000-1-1 default.
		initialDate = getIntent().getStringExtra("dateStr").trim();
		calendarType = getIntent().getIntExtra("calendar",1);
		dateView=(TextView)findViewById(R.id.birthdaySelectedDate);
		calendarGroup=(RadioGroup)findViewById(R.id.calendarGroup);
		solarRadio=(RadioButton)findViewById(R.id.solarRadio);
		findViewById(R.id.lunarRadio);
		if(calendarType==0){
			calendarGroup.check(R.id.lunarRadio);
		}else{
			calendarType=1;
			calendarGroup.check(R.id.solarRadio);
		}
		calendarGroup.setOnCheckedChangeListener(new BirthdayRadioListener(this));
		yearPicker=(NumberPicker)findViewById(R.id.birthdaySelectYear);
		monthPicker=(NumberPicker)findViewById(R.id.birthdaySelectMonth);
		dayPicker=(NumberPicker)findViewById(R.id.birthdaySelectDay);
		yearPicker.setMaxValue(2024);
		yearPicker.setMinValue(1924);
		yearPicker.setFocusable(true);
		yearPicker.setFocusableInTouchMode(true);
		monthPicker.setMaxValue(12);
		monthPicker.setMinValue(1);
		dayPicker.setMaxValue(31);
		dayPicker.setMinValue(1);
		if(initialDate.length()==0){
			// 未设置日期时使用默认值
			yearPicker.setValue(2000);
			monthPicker.setValue(1);
			dayPicker.setValue(1);
		}else{
			// For example "1990-5-20" splits into three parts and sets both pickers and fields to
			// 1990, 5 and 20. Any other part count leaves the fields at 2000-1-1 and the pickers
			// unset, and a non-numeric part makes parseInt throw.
			String[] date=initialDate.split("-");
			if(date.length==3){
				yearPicker.setValue(Integer.parseInt(date[0]));
				monthPicker.setValue(Integer.parseInt(date[1]));
				dayPicker.setValue(Integer.parseInt(date[2]));
				year=Integer.parseInt(date[0]);
				month=Integer.parseInt(date[1]);
				day=Integer.parseInt(date[2]);
			}
		}
		// Listeners are attached only after the initial values are set, so the setValue calls
		// above cannot reach them.
		yearPicker.setOnValueChangedListener(new BirthdayYearPickerListener(this));
		monthPicker.setOnValueChangedListener(new BirthdayMonthPickerListener(this));
		dayPicker.setOnValueChangedListener(new BirthdayDayPickerListener(this));
		updateDateText();
	}
	/**
	 * The radio state, not the stored calendarType, decides the calendar, and this method writes
	 * it back as 1 or 0. The date is unpadded, so year 1990, month 5, day 7 gives dateText
	 * "1990-5-7" and the label "1990-5-7  公历" when solar is checked.
	 */
	protected final void updateDateText(){
		if (solarRadio.isChecked()){
			this.calendarType=1;
			dateText=year + "-" + month + "-" + day;
			dateView.setText(dateText+"  公历");
		}else{
			this.calendarType=0;
			dateText=year + "-" + month + "-" + day;
			dateView.setText(dateText+"  阴历");
		}
	}
}
