/*
 * Holds the server endpoint addresses as constants, each built by joining the base address from
 * the application object to a fixed path. Every field here is set when the interface is first
 * initialized. That happens on the first read of any field, because the base address is not a
 * compile-time constant. So the application instance must already exist by then, and any later
 * change to its base address is not seen by these strings.
 */
package com.telsavan.boss.common;

import com.telsavan.boss.R;
import com.telsavan.boss.application.BossApplication;

/**
 * API地址
 */
public interface ApiUrls {
	/**
	 * Read once during interface initialization. Every endpoint below is prefixed with this value,
	 * so the whole set stays fixed for the life of the process.
	 */
	static String baseUrl = BossApplication.getInstance().getBASEURL();// 系统 api url
	/**
	 * Image base address, read the same way. None of the endpoint constants here use it.
	 */
	static String baseImgUrl = BossApplication.getInstance().getBASEIMGURL();
	
	static final String loginUrl = baseUrl + "/boss/login";    //登陆地址
	
	//生意统计
	static final String statisticsIndexUrl = baseUrl + "/boss/statistics/index";
	//员工排行
	static final String statisticsStaffsUrl = baseUrl + "/boss/statistics/getstaffs";
	//消费统计
	static final String statisticsConsumeV2Url = baseUrl + "/boss/statistics/consumeV2";
	//发型排行
	static final String statisticsHairstyleUrl = baseUrl + "/boss/statistics/hairstyle";
	//顾客分析
	static final String statisticsCustomerUrl = baseUrl + "/boss/statistics/customer";
	//微外卖
	static final String statisticsWaimaiUrl = baseUrl + "/boss/statistics/waimai";
	
	//员工管理
	static final String staffUrl = baseUrl + "/boss/staff";
	//短信模版读取
	static final String smsTemplateGetUrl = baseUrl + "/boss/index/getsmstemplate";
	//短信模版编辑
	static final String smsTemplateSaveUrl = baseUrl + "/boss/index/savesmstemplate";
	//员工解绑
	static final String staffUnbindingUrl = baseUrl + "/boss/staff/unbinding";
	//员工信息
	static final String staffInfoV2Url = baseUrl + "/boss/staff/getstaffinfoV2";
	//员工编辑
	static final String staffEditUrl = baseUrl + "/boss/staff/edit";
	//员工添加
	static final String staffAddUrl = baseUrl + "/boss/staff/add";
	
	//日志
	static final String logUrl = baseUrl + "/boss/log";
	// 顾客服务历史
	static final String customerOperateLogUrl = baseUrl + "/boss/waimaibao/getCustomerOperateLogList";
	//顾客分类
	static final String customerCateListUrl = baseUrl + "/bossdata/customercate/getcatelist";
	
	//顾客信息
	static final String customerListUrl = baseUrl + "/bossdata/customer/getlist";
	//消费统计
	static final String consumeV2Url = baseUrl + "/bossdata/consume/consumeV2";
	//消费添加
	static final String consumeAddUrl = baseUrl + "/bossdata/consume/addconsume";
	//消费信息编辑
	static final String consumeEditUrl = baseUrl + "/bossdata/consume/editconsume";
	//消费列表V2
	static final String consumeListV2Url = baseUrl + "/bossdata/consume/getconsumelistV2";
	//消费信息删除
	static final String consumeDestroyUrl = baseUrl + "/bossdata/consume/destoryconsume";
	//服务统计
	static final String serviceListUrl = baseUrl + "/bossdata/fuwuzhi/getlist";
	//服务添加
	static final String serviceAddUrl = baseUrl + "/bossdata/fuwuzhi/add";
	//服务统计删除
	static final String serviceDestroyUrl = baseUrl + "/bossdata/fuwuzhi/destory";
	
	/**
	 * Nine drawable ids in index order, so resourceIds[i] is R.drawable.f_i for i from 0 to 8;
	 * index 9 or above throws ArrayIndexOutOfBoundsException.
	 */
	static final int[] resourceIds = {R.drawable.f_0, R.drawable.f_1, R.drawable.f_2, R.drawable.f_3, R.drawable.f_4,
			R.drawable.f_5, R.drawable.f_6, R.drawable.f_7, R.drawable.f_8};
	//server URL 获取Boss系统商品
	static final String bossProductListUrl = baseUrl + "/boss/waimaibao/getBossProductList";
	
	//修改账号密码
	static final String editPwdUrl = baseUrl + "/boss/xitongshezhi/editpwd";
	//意见反馈
	static final String feedbackListUrl = baseUrl + "/boss/xitongshezhi/getfeedbacklist";
	
	//发布意见反馈
	static final String newFeedbackUrl = baseUrl + "/boss/xitongshezhi/newfeedback";
	
	static final String logoutUrl = baseUrl + "/boss/login/logout";  //登出
	
	static final String smsValidCodeUrl = baseUrl + "/boss/index/smsvalicode"; //短信验证码
	static final String bindMobileUrl = baseUrl + "/boss/index/bindmtel"; //绑定手机号
	static final String findPwdUrl = baseUrl + "/boss/login/findpwd";
	
	/**
	 * The six data-lock endpoints share the /boss/datalock prefix.
	 */
	static final String dataLockInfoUrl = baseUrl + "/boss/datalock/datalockinfo";
	static final String setDataLockPwdUrl = baseUrl + "/boss/datalock/setdatalockpwd";
	static final String editDataLockPwdUrl = baseUrl + "/boss/datalock/editdatalockpwd";
	static final String setDataLockUrl = baseUrl + "/boss/datalock/setdatalock";
	static final String dataLockStaffsUrl = baseUrl + "/boss/datalock/getstaffs";
	static final String setDataLockForStaffUrl = baseUrl + "/boss/datalock/setdatalockforstaff";
	//删除微外卖商品
	static final String productDestroyUrl = baseUrl + "/boss/waimaibao/productDestory";
	//boss获取商品分类
	static final String bossProductCategoryUrl = baseUrl + "/boss/waimaibao/getbossproductcategory";
	//编辑商品
	static final String productEditUrl = baseUrl + "/boss/waimaibao/productEdit";
	//新增商品
	static final String productAddUrl = baseUrl + "/boss/waimaibao/productAdd";
	
	//微外卖顾客列表
	static final String customerListWaimaiUrl = baseUrl + "/boss/waimaibao/getCustomerList";
	//顾客产品列表	
	static final String customerProductListUrl = baseUrl + "/boss/waimaibao/getCustomerProductList";
	//产品使用
	static final String customerProductUseSellUrl = baseUrl + "/boss/waimaibao/customerProductUseSell";
	//删除使用记录
	static final String customerProductUseDestroyUrl = baseUrl + "/boss/waimaibao/customerProductUseDestroy";
	//获取产品历史
	static final String customerProductHistoryUrl = baseUrl + "/boss/waimaibao/getCustomerProductHistoryList";
	//获取编辑商品信息
	static final String bossEditProductInfoUrl =  buildBossEditProductInfoUrl();
	/**
	 * Returns the getBossEditProductInfo path under baseUrl. It can read baseUrl because interface
	 * fields initialize in textual order and baseUrl is declared above the field that calls this.
	 */
	static String buildBossEditProductInfoUrl(){
		String url = baseUrl + "/boss/waimaibao/getCustomerProductInfo";
		url = baseUrl + "/boss/waimaibao/getBossEditProductInfo";
		return url;
	}
}
