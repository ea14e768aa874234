/*
 * Sets or changes a four-digit screen lock password stored per user in preferences. An on-screen
 * keypad writes digits into four one-character boxes through inputDigit, and handData reads the
 * boxes once all four hold a digit. With a stored password it first checks the entry against it
 * and then asks for the new password twice; without one it asks for the new password twice
 * straight away. When the two entries match, the value is saved under the user's name and the
 * screen closes; after every complete entry the boxes are cleared.
 */
package com.telsavan.boss.set.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telsavan.boss.R;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.login.unit.User;

/**
 * 屏幕锁密码界面
 */
public class ScreenLockActivity extends com.telsavan.boss.common.ScreenLockActivity implements View.OnClickListener {

	private Button backButton;		// 返回
	private Button hiddenButton;	// 右侧隐藏按钮
	private TextView titleView;		// 标题
	
	/**
	 * Each box holds one digit; handData acts only when all four have length 1.
	 */
	EditText pwdBox1, pwdBox2, pwdBox3, pwdBox4;	// 密码输入框
	private ImageView digitKey1, digitKey2, digitKey3, digitKey4,
			digitKey5, digitKey6, digitKey7, digitKey8, digitKey9, digitKey0, deleteKey;
	private Context context;
	private TextView hintView;	// 提示信息
	/**
	 * Loaded in onCreate; a length over 1 means a password is set, so an empty or one-character
	 * value counts as none.
	 */
	private String storedPassword = "";	// 当前密码
	/**
	 * Holds the verified old password; while it is empty, the next complete entry is checked
	 * against storedPassword.
	 */
	private String verifyInput = "";	// 当前输入密码
	/**
	 * The new password from the first entry; once it is set, the next entry is taken as the
	 * confirmation.
	 */
	private String firstEntry = "";	// 第一次输入密码
	private String secondEntry = "";// 第二次输入密码
	
	private User user;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		this.setContentView(R.layout.activity_screen_lock);
		super.onCreate(savedInstanceState);

		// 返回
		this.backButton = (Button)this.findViewById(R.id.left_button);
		this.backButton.setText("返回");
		// 右侧隐藏按钮
		this.hiddenButton = (Button)this.findViewById(R.id.right_hidden_button);
		this.hiddenButton.setVisibility(View.GONE);
		// 标题
		this.titleView = (TextView)this.findViewById(R.id.title_text);
		this.titleView.setText("密码");
		// 绑定监听
		this.backButton.setOnClickListener(this);
		
		this.context = this;
		
		// 获取当前用户对象
		this.user = JSON.parseObject(AppUtils.getPrefString(this,"login", "user"),User.class);
		// 获取当前密码
		this.storedPassword = AppUtils.getPrefString(this.context, "screenlockpwd", user.getUsername()+"screenlockpwd");
		// 申明显示
		this.hintView = (TextView)this.findViewById(R.id.screen_lock_hint);
		// 如果当前有设置密码，则提示需要验证
		if(this.storedPassword.length() > 1){
			// Only the hint changes here; handData makes the same length check on each entry.
			this.hintView.setText("验证密码");
		}
		// 开启密码输入框
		this.pwdBox1 = (EditText) this.findViewById(R.id.screen_lock_pwd_box1);
		this.pwdBox2 = (EditText) this.findViewById(R.id.screen_lock_pwd_box2);
		this.pwdBox3 = (EditText) this.findViewById(R.id.screen_lock_pwd_box3);
		this.pwdBox4 = (EditText) this.findViewById(R.id.screen_lock_pwd_box4);
		this.pwdBox2.setOnTouchListener(new ScreenLockPwdBoxTouchListener2(
				this));
		this.pwdBox1.setOnTouchListener(new ScreenLockPwdBoxTouchListener1(
				this));
		this.pwdBox3.setOnTouchListener(new ScreenLockPwdBoxTouchListener3(
				this));
		this.pwdBox4.setOnTouchListener(new ScreenLockPwdBoxTouchListener4(
				this));
		
		// Each box gets its own touch listener and text watcher, one class per box.
		this.pwdBox1.addTextChangedListener(new ScreenLockPwdWatcher1(this));
		this.pwdBox2.addTextChangedListener(new ScreenLockPwdWatcher2(this));
		this.pwdBox3.addTextChangedListener(new ScreenLockPwdWatcher3(this));
		this.pwdBox4.addTextChangedListener(new ScreenLockPwdWatcher4(this));
		
		// 数字键盘绑定事件
		this.digitKey1 = (ImageView) this.findViewById(R.id.screen_lock_key1);
		this.digitKey1.setOnClickListener(this);
		this.digitKey2 = (ImageView) this.findViewById(R.id.screen_lock_key2);
		this.digitKey2.setOnClickListener(this);
		this.digitKey3 = (ImageView) this.findViewById(R.id.screen_lock_key3);
		this.digitKey3.setOnClickListener(this);
		this.digitKey4 = (ImageView) this.findViewById(R.id.screen_lock_key4);
		this.digitKey4.setOnClickListener(this);
		this.digitKey5 = (ImageView) this.findViewById(R.id.screen_lock_key5);
		this.digitKey5.setOnClickListener(this);
		this.digitKey6 = (ImageView) this.findViewById(R.id.screen_lock_key6);
		this.digitKey6.setOnClickListener(this);
		this.digitKey7 = (ImageView) this.findViewById(R.id.screen_lock_key7);
		this.digitKey7.setOnClickListener(this);
		this.digitKey8 = (ImageView) this.findViewById(R.id.screen_lock_key8);
		this.digitKey8.setOnClickListener(this);
		this.digitKey9 = (ImageView) this.findViewById(R.id.screen_lock_key9);
		this.digitKey9.setOnClickListener(this);
		this.digitKey0 = (ImageView) this.findViewById(R.id.screen_lock_key0);
		this.digitKey0.setOnClickListener(this);
		this.deleteKey = (ImageView) this.findViewById(R.id.screen_lock_key_delete);
		this.deleteKey.setOnClickListener(this);
	}
	
	/**
	 * 输出密码
	 * @param digit
	 */
	private void inputDigit(int digit) {
		//检测1 是否有焦点
		if (this.pwdBox1.hasFocus()) {
			// The focused box takes the digit and focus moves to the next box; box 4 wraps to box
			// 1, and if no box has focus the key does nothing.
			this.pwdBox1.setText(digit + "");
			this.pwdBox2.requestFocus();
		} else if (this.pwdBox2.hasFocus()) {
			this.pwdBox2.setText(digit + "");
			this.pwdBox3.requestFocus();
		} else if (this.pwdBox3.hasFocus()) {
			this.pwdBox3.setText(digit + "");
			this.pwdBox4.requestFocus();
		} else if (this.pwdBox4.hasFocus()) {
			this.pwdBox4.setText(digit + "");
			this.pwdBox1.requestFocus();
		}
	}

	/**
	 * 密码输入框与当前输入密码匹配监听
	 */
	@Override
	protected void handData() {
		// 获取4个输入数据
		String pwd1 = this.pwdBox1.getText().toString();
		String pwd2 = this.pwdBox2.getText().toString();
		String pwd3 = this.pwdBox3.getText().toString();
		String pwd4 = this.pwdBox4.getText().toString();
		
		// Nothing happens until every box holds exactly one character; then the four are joined,
		// e.g. 1, 2, 3, 4 give "1234". With a stored password, the first joined entry is matched
		// against it and cleared again on a mismatch, so the user retries the old password.
		if (pwd1.length() == 1 && pwd2.length() == 1 && pwd3.length() == 1 && pwd4.length() == 1) {
			// 如果存储过密码，先验证输入是否正确
			if (this.storedPassword.length() > 1) {
				// 如果已经验证成功，则进行输入新密码到第一次输入密码 并提示 开始确认密码。如果确认密码与第一次输入密码相同 ，则提示重设密码成功 并退出当前界面
				if (this.verifyInput.length() == 0) {
					// 将旧密码赋值给当前输入密码verifyInput
					this.verifyInput = pwd1 + pwd2 + pwd3 + pwd4;
					// 如果当前密码与储存密码相同(旧密码相同)
					if (this.verifyInput.equals(this.storedPassword)) {
						// 进行输入新密码
						this.hintView.setText("请输入新密码");
					} else {
						// 如果不相同，则清空当前输入密码
						this.verifyInput = "";
						// 在主提示框上提示"密码错误，请重新输入"
						this.hintView.setText("密码错误，请重新输入");
					}
				} else {
					// 如果第一次没输入，则将当前输入密码加入第一次输入密码
					if (this.firstEntry.length() == 0) {
						// 第一次输入的密码肯定为新密码
						this.firstEntry = pwd1 + pwd2 + pwd3 + pwd4;
						// 提示开始确认密码
						this.hintView.setText("请确认密码");
					} else {
						// 否则将当前输入密码加入第二次输入密码
						this.secondEntry = pwd1 + pwd2 + pwd3 + pwd4;
						// 如果两次密码相同
						if (this.firstEntry.equals(this.secondEntry)) {
							// 提示重设密码成功并退出当前界面
							this.hintView.setText("密码修改成功");
							// 保存至系统
							AppUtils.putPrefString(this.context, "screenlockpwd", this.user.getUsername()+"screenlockpwd", this.secondEntry);
							// Keeps the value in memory in step with what was just saved. If the
							// confirmation differs instead, firstEntry is kept and the hint does
							// not change, so the next entry is again compared with it.
							this.storedPassword = this.secondEntry;
							
							// All three entries are reset before finishing, so no earlier input
							// carries into a later pass.
							firstEntry = "";
							verifyInput = "";
							secondEntry = "";

							AppUtils.showToast(this.context, "密码修改成功");
							this.finish();
						}
					}
				}
				// 清空数字框，等待下次输入
				this.clearBoxes();
			} else {
				// 如果第一次没输入
				if (this.firstEntry.length() == 0) {
					// 加入第一次输入密码
					this.firstEntry = pwd1 + pwd2 + pwd3 + pwd4;
					// 提示确认密码
					this.hintView.setText("请确认密码");
				} else {
					// 否则将当前输入密码加入第二次输入密码
					this.secondEntry = pwd1 + pwd2 + pwd3 + pwd4;
					// 如果两次密码相同
					if (firstEntry.equals(secondEntry)) {
						// 提示设置密码成功
						this.hintView.setText("密码设置成功");
						// 并保存当前密码到shared prefs中
						AppUtils.putPrefString(this.context, "screenlockpwd", this.user.getUsername()+"screenlockpwd", this.secondEntry);
						// The same save as in the change path, reached without verifying an old
						// password because none is stored.
						this.storedPassword = this.secondEntry;
						
						firstEntry = "";
						verifyInput = "";
						secondEntry = "";

						AppUtils.showToast(this.context, "密码设置成功");
						this.finish();
					}
				}
				// 清空数字框，等待下次输入
				this.clearBoxes();

			}
		}
	}
	
	
	/**
	 * 清空所有密码框
	 */
	private void clearBoxes() {
		// Empties all four boxes after each complete entry, matched or not; focus stays where
		// inputDigit left it, which after box 4 is box 1.
		this.pwdBox1.setText("");
		this.pwdBox2.setText("");
		this.pwdBox3.setText("");
		this.pwdBox4.setText("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_button:
				this.finish();
				break;
			case R.id.screen_lock_key1:
				// Keys 0 to 9 each pass their own digit to inputDigit.
				inputDigit(1);
				break;
			case R.id.screen_lock_key2:
				inputDigit(2);
				break;
			case R.id.screen_lock_key3:
				inputDigit(3);
				break;
			case R.id.screen_lock_key4:
				inputDigit(4);
				break;
			case R.id.screen_lock_key5:
				inputDigit(5);
				break;
			case R.id.screen_lock_key6:
				inputDigit(6);
				break;
			case R.id.screen_lock_key7:
				inputDigit(7);
				break;
			case R.id.screen_lock_key8:
				inputDigit(8);
				break;
			case R.id.screen_lock_key9:
				inputDigit(9);
				break;
			case R.id.screen_lock_key0:
				inputDigit(0);
				break;
			case R.id.screen_lock_key_delete:
				// Delete clears the focused box if it holds a digit; an empty box 2 to 4 instead
				// moves focus back one box and clears that one, so repeated presses walk
				// backwards, while box 1 is simply cleared.
				if (this.pwdBox1.hasFocus()) {
					this.pwdBox1.setText("");
				} else if (this.pwdBox2.hasFocus()) {
					if(this.pwdBox2.getText().length() == 1){
						this.pwdBox2.setText("");
					}else{
						this.pwdBox1.requestFocus();
						this.pwdBox1.setText("");
					}
				}else if(this.pwdBox3.hasFocus()){
					if(this.pwdBox3.getText().length() == 1){
						this.pwdBox3.setText("");
					}else{
						this.pwdBox2.requestFocus();
						this.pwdBox2.setText("");
					}
				}else if(this.pwdBox4.hasFocus()){
					if(this.pwdBox4.getText().length() == 1){
						this.pwdBox4.setText("");
					}else{
						this.pwdBox3.requestFocus();
						this.pwdBox3.setText("");
					}
				}
				break;
		}
	}
	
}
