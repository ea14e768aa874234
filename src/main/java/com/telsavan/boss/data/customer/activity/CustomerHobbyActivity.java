/*
 * Lets the user edit a "/"-separated hobby list in a text box, with a grid of preset hobbies kept
 * in step with it. The incoming "hobby" extra is parsed into selectedHobbies, and each preset from
 * R.array.hobby_type is checked when it matches one of those entries. syncCheckedHobbies writes
 * the grid's check marks back into the text. The text watcher, grid item clicks, save and cancel
 * each get a listener bound to this activity.
 */
package com.telsavan.boss.data.customer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.ScreenLockActivity;
import com.telsavan.boss.data.customer.adapter.HobbyAdapter;
import com.telsavan.boss.data.customer.unit.Hobby;

import java.util.ArrayList;
import java.util.List;

/**
 * 爱好
 */
public class CustomerHobbyActivity extends ScreenLockActivity {
	/**
	 * The text last read from or written to the edit box, with entries separated by "/".
	 */
	String hobbyText;
	
	EditText hobbyEdit;
	private String[] allHobbies;
	List<String> selectedHobbies;
	List<Hobby> hobbyItems;
	
	private GridView hobbyGrid;
	HobbyAdapter hobbyAdapter;
	
	private TextView titleView;
	private Button cancelButton;
	private Button saveButton;
	
	Handler handler = new HobbyHandler(CustomerHobbyActivity.this);
	
	private TextWatcher textWatcher = new EmptyHobbyTextWatcher(CustomerHobbyActivity.this);
	
	/**
	 * Matching is exact and case-sensitive: presets are trimmed but parsed entries are not, so "
	 * b" in the text leaves preset "b" unchecked. selectedHobbies must already be filled.
	 */
	private void initHobbyItems(){
		for( int i=0; i<allHobbies.length; i++ ){
			Hobby job = new Hobby();
			job.setName(allHobbies[i].trim());
			job.setCheck(false);
			for( int j=0; j<selectedHobbies.size(); j++ ){
				if( job.getName().equals(selectedHobbies.get(j)) ){
					job.setCheck(true);
					break;
				}
			}
			hobbyItems.add(job);
		}
	}
	
	/**
	 * split drops trailing empty strings, so "a/b/" gives [a, b]; empty entries, such as the one
	 * empty text gives, are skipped. Entries are not trimmed.
	 */
	final void parseSelectedHobbies(){
		hobbyText = hobbyEdit.getText().toString();
		String[] arr = hobbyText.split("/");
		selectedHobbies.clear();
		for( int i=0; i<arr.length; i++ ){
			if( arr[i].length() > 0 ){
				selectedHobbies.add(arr[i]);
			}
		}
	}
	
	// 把网格中勾选的爱好同步到输入框，以"/"分隔
	static void syncCheckedHobbies(CustomerHobbyActivity activity){
		// Re-parsing first keeps entries typed into the box that are not presets. Checked presets
		// are appended when missing, unchecked ones are removed, and the list is then joined with
		// a "/" after each entry, so [a, b] gives "a/b/".
		activity.parseSelectedHobbies();
		for( int j=0; j<activity.hobbyItems.size(); j++ ){
			Hobby hobby = activity.hobbyItems.get(j);
			if( hobby.isCheck() ){
				if( !activity.selectedHobbies.contains(hobby.getName().trim()) ){
					activity.selectedHobbies.add(hobby.getName());
				}
			} else if( activity.selectedHobbies.contains(hobby.getName().trim()) ){
				activity.selectedHobbies.remove(hobby.getName());
			}
		}
		activity.hobbyText = "";
		for( int i=0; i<activity.selectedHobbies.size(); i++ ){
			activity.hobbyText = activity.hobbyText + activity.selectedHobbies.get(i) + "/";
		}
		// setText also fires the text watcher added in onCreate.
		activity.hobbyEdit.setText(activity.hobbyText);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		setContentView(R.layout.activity_hobby);
		super.onCreate(savedInstanceState);
		
		this.cancelButton = (Button) this.findViewById(R.id.cancelbutton);
		this.saveButton = (Button) this.findViewById(R.id.savebutton);
		this.titleView = (TextView) this.findViewById(R.id.titleview);
		this.titleView.setText("爱好");
		this.saveButton.setText("保存");
		this.cancelButton.setText("取消");
		
		hobbyText = this.getIntent().getStringExtra("hobby");
		hobbyEdit = (EditText) this.findViewById(R.id.hobbyedit);
		hobbyEdit.setText(hobbyText);
		// Both lists are created and the text is parsed before initHobbyItems reads them.
		selectedHobbies = new ArrayList<String>();
		parseSelectedHobbies();
		hobbyItems = new ArrayList<Hobby>();
		allHobbies = getResources().getStringArray(R.array.hobby_type);
		initHobbyItems();
		
		hobbyGrid = (GridView) this.findViewById(R.id.hobbygrid);
		hobbyAdapter = new HobbyAdapter(CustomerHobbyActivity.this, hobbyItems, handler);
		hobbyGrid.setAdapter(hobbyAdapter);
		// The watcher is added after the initial setText, so filling the box does not trigger it.
		hobbyEdit.addTextChangedListener( textWatcher );
		
		hobbyGrid.setOnItemClickListener(new HobbyItemClickListener(CustomerHobbyActivity.this));
		this.saveButton.setOnClickListener(new HobbyConfirmListener(CustomerHobbyActivity.this));
		this.cancelButton.setOnClickListener(new HobbyCancelListener(CustomerHobbyActivity.this));
	}
}
