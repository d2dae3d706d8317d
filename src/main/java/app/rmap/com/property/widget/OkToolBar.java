/*
 * Toolbar with left, middle and right slots, where each slot shows one of two child views and the
 * setters swap between them. init must be called first: it sets the ActionBar up for a custom view
 * and looks up every child view by id, and the other methods use those fields. Each slot remembers
 * which child it is showing as a string marker compared by reference. When a setter switches a
 * slot, it hides the child that was showing, and it returns this for chaining. The middle slot
 * shows either a title or a radio group of two or three buttons.
 */
package app.rmap.com.property.widget;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rmap.com.property.R;

public class OkToolBar extends Toolbar {

	/**
	 * Marker values stored in the slot fields below and compared with ==, so those fields must
	 * only ever be assigned from these constants.
	 */
	private static final String LEFT_TEXT_VIEW = "LeftTextView";
	private static final String LEFT_IMAGE_VIEW = "LeftImageView";
	private static final String MIDDLE_TEXT_VIEW = "MiddleTextView";
	private static final String RIGHT_IMAGE_VIEW = "RightImageView";
	private static final String MIDDLE_GROUP_VIEW = "MiddleGroupView";
	private static final String RIGHT_TEXT_VIEW = "RightTextView";
	private RelativeLayout mLayoutLeftContainer;
	private RelativeLayout mLayoutRightContainer;
	private LinearLayout mLayoutMiddleContainer;
	private ImageView mLeftImageView;
	private TextView mLeftText;
	private TextView mMiddleText;
	private ImageView mRightImageView;
	private TextView mRightText;
	/**
	 * Which child each slot shows; null until that slot's first setter call, and that first call
	 * only makes its own child visible without hiding the other one.
	 */
	private String LeftShowView;
	private String MiddleShowView;
	private String RightShowView;
	/**
	 * Whatever view with id R.id.toolbar is found under this view by initView; getParentContainer
	 * returns it.
	 */
	private Toolbar mToolbar;
	private RadioGroup mMiddleRadioGroup;
	private RadioButton mMiddleRadioButtonOne;
	private RadioButton mMiddleRadioButtonThree;
	private RadioButton mMiddleRadioButtonTwo;

	public OkToolBar(Context context) {
		super(context);
	}

	public OkToolBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public OkToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	/**
	 * Must run before any setter or getter other than setLeftText, because until then the child
	 * view fields are null and the setters would throw.
	 */
	public OkToolBar init(ActionBar actionBar) {
		initActionBar(actionBar);
		initView();
		return this;
	}

	private void initActionBar(ActionBar actionBar) {
		actionBar.setDisplayShowCustomEnabled(true);            // 显示自定义View
		actionBar.setDisplayShowTitleEnabled(false);            // 不显示Title
		actionBar.setDisplayHomeAsUpEnabled(false);             // 不显示actionbar 左边返回键
	}

	/**
	 * Uses this view's own findViewById, so the layout inflated into this toolbar has to contain
	 * these ids; an id that is not found leaves its field null.
	 */
	private void initView() {
		mLayoutLeftContainer = (RelativeLayout) findViewById(R.id.header_layout_leftview_container);
		mLayoutRightContainer = (RelativeLayout) findViewById(R.id.header_layout_rightview_container);
		mLayoutMiddleContainer = (LinearLayout) findViewById(R.id.header_layout_middleview_container);
		mLeftImageView = (ImageView) findViewById(R.id.iv_left);
		mLeftText = (TextView) findViewById(R.id.tv_left);
		mMiddleText = (TextView) findViewById(R.id.tv_middle);
		mRightImageView = (ImageView) findViewById(R.id.iv_right);
		mRightText = (TextView) findViewById(R.id.tv_right);
		mMiddleRadioGroup = (RadioGroup) findViewById(R.id.rg_middle);
		mMiddleRadioButtonOne = (RadioButton) findViewById(R.id.rb_middle_one);
		mMiddleRadioButtonTwo = (RadioButton) findViewById(R.id.rb_middle_two);
		mMiddleRadioButtonThree = (RadioButton) findViewById(R.id.rb_middle_three);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
	}

	public Toolbar getParentContainer() {
		return mToolbar;
	}

	public OkToolBar setMiddleText(CharSequence text) {
		// First use of the middle slot: shows the title but leaves the radio group's visibility as
		// the layout set it.
		if (MiddleShowView == null) {
			mMiddleText.setVisibility(VISIBLE);
			mMiddleText.setText(text);
			MiddleShowView = MIDDLE_TEXT_VIEW;
		} else if (MiddleShowView == MIDDLE_TEXT_VIEW) {
			mMiddleText.setText(text);
		} else if (MiddleShowView == MIDDLE_GROUP_VIEW){
			// Switching from the radio group: hide it before showing the title so only one middle
			// child is visible.
			mMiddleRadioGroup.setVisibility(View.GONE);
			mMiddleText.setVisibility(VISIBLE);
			mMiddleText.setText(text);
			MiddleShowView = MIDDLE_TEXT_VIEW;
		}
		return this;
	}

	public OkToolBar setMiddleRadioGroup(String one, String two) {
		// The third button is hidden on every two-button call, which also undoes an earlier
		// three-button call.
		mMiddleRadioButtonThree.setVisibility(View.GONE);
		if (MiddleShowView == null) {
			mMiddleRadioGroup.setVisibility(VISIBLE);
			MiddleShowView = MIDDLE_GROUP_VIEW;
			mMiddleRadioButtonOne.setText(one);
			mMiddleRadioButtonTwo.setText(two);
		} else if (MiddleShowView == MIDDLE_GROUP_VIEW) {
			mMiddleRadioButtonOne.setText(one);
			mMiddleRadioButtonTwo.setText(two);
		} else if (MiddleShowView == MIDDLE_TEXT_VIEW){
			mMiddleRadioGroup.setVisibility(View.VISIBLE);
			mMiddleText.setVisibility(View.GONE);
			mMiddleRadioButtonOne.setText(one);
			mMiddleRadioButtonTwo.setText(two);
			MiddleShowView = MIDDLE_GROUP_VIEW;
		}
		return this;
	}

	// 第二个标题显示在 rb_middle_three 上，第三个显示在 rb_middle_two 上
	public OkToolBar setMiddleRadioGroup(String one, String two, String three) {
		// Making the third button visible on every call undoes an earlier two-button call that hid
		// it.
		mMiddleRadioButtonThree.setVisibility(View.VISIBLE);
		if (MiddleShowView == null) {
			mMiddleRadioGroup.setVisibility(VISIBLE);
			MiddleShowView = MIDDLE_GROUP_VIEW;
			mMiddleRadioButtonOne.setText(one);
			mMiddleRadioButtonTwo.setText(three);
			mMiddleRadioButtonThree.setText(two);
		} else if (MiddleShowView == MIDDLE_GROUP_VIEW) {
			mMiddleRadioButtonOne.setText(one);
			mMiddleRadioButtonTwo.setText(three);
			mMiddleRadioButtonThree.setText(two);
		} else if (MiddleShowView == MIDDLE_TEXT_VIEW){
			mMiddleRadioGroup.setVisibility(View.VISIBLE);
			mMiddleText.setVisibility(View.GONE);
			mMiddleRadioButtonOne.setText(one);
			mMiddleRadioButtonTwo.setText(three);
			mMiddleRadioButtonThree.setText(two);
			MiddleShowView = MIDDLE_GROUP_VIEW;
		}
		return this;
	}

	public OkToolBar setLeftText(CharSequence text) {
		// tv_left is looked up again on each call, so mLeftText is set even if init has not run;
		// the image branch still needs the field set by init.
		mLeftText = (TextView) findViewById(R.id.tv_left);
		if (LeftShowView == null) {
			mLeftText.setVisibility(VISIBLE);
			mLeftText.setText(text);
			LeftShowView = LEFT_TEXT_VIEW;
		} else if (LeftShowView == LEFT_TEXT_VIEW) {
			mLeftText.setText(text);
		} else if (LeftShowView == LEFT_IMAGE_VIEW){
			mLeftImageView.setVisibility(View.GONE);
			mLeftText.setVisibility(VISIBLE);
			mLeftText.setText(text);
			LeftShowView = LEFT_TEXT_VIEW;
		}
		return this;
	}

	/**
	 * Returns the cached view, which is null until init or setLeftText has run.
	 */
	public TextView getLeftText() {
		return mLeftText;
	}

	public OkToolBar setLeftImage(int imageRes) {
		if (LeftShowView == null) {
			mLeftImageView.setVisibility(VISIBLE);
			mLeftImageView.setImageResource(imageRes);
			LeftShowView = LEFT_IMAGE_VIEW;
		} else if (LeftShowView == LEFT_IMAGE_VIEW) {
			mLeftImageView.setImageResource(imageRes);
		} else if (LeftShowView == LEFT_TEXT_VIEW){
			// Switching from text to image: hide the text first so the slot shows only the image.
			mLeftText.setVisibility(View.GONE);
			mLeftImageView.setVisibility(VISIBLE);
			mLeftImageView.setImageResource(imageRes);
			LeftShowView = LEFT_IMAGE_VIEW;
		}
		return this;
	}

	public OkToolBar setRightText(CharSequence text) {
		if (RightShowView == null) {
			mRightText.setVisibility(VISIBLE);
			mRightText.setText(text);
			RightShowView = RIGHT_TEXT_VIEW;
		} else if (RightShowView == RIGHT_TEXT_VIEW) {
			mRightText.setText(text);
		} else if (RightShowView == RIGHT_IMAGE_VIEW){
			// Switching from image to text mirrors setRightImage: hide the image, then show and
			// fill the text.
			mRightImageView.setVisibility(View.GONE);
			mRightText.setVisibility(VISIBLE);
			mRightText.setText(text);
			RightShowView = RIGHT_TEXT_VIEW;
		}
		return this;
	}

	public TextView getRightText() {
		return mRightText;
	}

	public ImageView getRightImage() {
		return mRightImageView;
	}

	public OkToolBar setRightImage(int imageRes) {
		if (RightShowView == null) {
			mRightImageView.setVisibility(VISIBLE);
			mRightImageView.setImageResource(imageRes);
			RightShowView = RIGHT_IMAGE_VIEW;
		} else if (RightShowView == RIGHT_IMAGE_VIEW) {
			mRightImageView.setImageResource(imageRes);
		} else if (RightShowView == RIGHT_TEXT_VIEW){
			mRightText.setVisibility(View.GONE);
			mRightImageView.setVisibility(VISIBLE);
			mRightImageView.setImageResource(imageRes);
			RightShowView = RIGHT_IMAGE_VIEW;
		}
		return this;
	}

	public OkToolBar setMiddleListener(OnClickListener onClickListener) {
		// The listener goes on the whole middle container rather than on the title or radio group
		// inside it.
		mLayoutMiddleContainer.setOnClickListener(onClickListener);
		return this;
	}
	public void setMiddleClickable(boolean b) {
		// setOnClickListener makes a view clickable again, so to disable taps call this after
		// setMiddleListener, not before.
		mLayoutMiddleContainer.setClickable(b);
	}

	public OkToolBar setLeftListener(OnClickListener onClickListener) {
		// The listener goes on the whole left container, covering both the text and the image
		// children.
		mLayoutLeftContainer.setOnClickListener(onClickListener);
		return this;
	}

	public void setLeftClickable(boolean b) {
		mLayoutLeftContainer.setClickable(b);
	}

	public RelativeLayout getLeftContainer() {
		return mLayoutLeftContainer;
	}

	public OkToolBar setRightListener(OnClickListener onClickListener) {
		mLayoutRightContainer.setOnClickListener(onClickListener);
		return this;
	}

	public void setRightClickable(boolean b) {
		// As with the middle slot, call this after setRightListener, because setting a listener
		// turns clickability back on.
		mLayoutRightContainer.setClickable(b);
	}

	public RelativeLayout getRightContainer() {
		return mLayoutRightContainer;
	}

	public LinearLayout getMiddleContainer() {
		return mLayoutMiddleContainer;
	}

	public TextView getMiddleText() {
		return mMiddleText;
	}

	public OkToolBar setMiddleCheckListener(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
		// The listener gets the checked button's id. In three-button mode the second title is on
		// rb_middle_three and the third is on rb_middle_two.
		mMiddleRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
		return this;
	}
}
