/*
 * Holds app-wide constants: the SQLite file name, service endpoints for update checks, app lists,
 * home page articles, weather, exchange rates and feedback, and the external-storage folder for
 * data. All are static finals computed once when the class first loads, so values drawn from
 * runtime objects stay fixed from then on.
 */
package com.normenex.chengdu.tools;

import android.os.Environment;

import com.normenex.chengdu.manager.NormenexApplication;

/**
 * string value 以及一些传值常量的定义
 * 
 */
public class StringValue {
	 // 数据库文件名称
    public static final String SQLITE_NAME   = "4203.guide.v31.31.31.sqlite";
    
    //URL
    public static final String APPCITY = "chengdu";
    /**
     * Embeds appVersion as read from NormenexApplication.getInstance() at class load, so later
     * changes to that field are not reflected in this URL.
     */
    public static final String updateUrl = "http://www.cityguide.example/index.php?act=guideapi.checkAppUpdate&appname="+ APPCITY +"&platform=android&version=" + NormenexApplication.getInstance().appVersion;
    // 新应用url
    public static final String MORE_APPINFOSURL      = "http://www.cityguide.example/index.php?act=guideapi.getMoreNewApps";
    // 首页之最受欢迎
    public static final String HOME_RECOMMENDURL = "http://www.cityguide.example/index.php?act=guideapi.getArticleTopList&appname="+ APPCITY +"&platform=ios&version=2.2";
    // 首页之最新更新
    public static final String HOME_COMMONURL    = "http://www.cityguide.example/index.php?act=guideapi.getArticleList&platform=ios&version=2.2&appname="+ APPCITY +"&page=1";
    // 成都地区编号
    public static final String TOOLS_WEATHERURL  = "http://www.cityguide.example/index.php?act=guideapi.getWeather&key=101270101";
    // 汇率URL
    public static final String TOOLS_CURRENCYCONVERTERURL = "http://www.cityguide.example/index.php?act=guideapi.getExchangeRate";
    // 提交意见URL
    public static final String TOOLS_SUBMITIDEARURL       = "http://www.cityguide.example/guideapi/submitFeedback";
    
   //datapath
    public static final String DATAPATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/LvrenData/4203";
    /**
     * Full database path, e.g. DATAPATH plus "/" plus SQLITE_NAME gives
     * .../LvrenData/4203/4203.guide.v31.31.31.sqlite under the external storage root.
     */
    public static final String SQLFILE_PATH = DATAPATH + "/"+ SQLITE_NAME;
}
