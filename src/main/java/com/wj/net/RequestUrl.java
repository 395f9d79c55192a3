/*
 * Builds request URLs as plain strings for one Business endpoint on the platform server. Nothing
 * here opens a connection: callers send the returned string themselves. Every method joins the
 * same base address, a fixed rid value that is different in each of the fourteen methods, and then
 * its own named parameters. Every value, rid included, is passed through EncryptUtils.encrpty
 * first. The class keeps no fields, so the methods do not depend on each other or on call order.
 */
package com.wj.net;

import com.sd.core.utils.me.EncryptUtils;
import com.sd.core.utils.me.L;

public class RequestUrl {
	//获取验证码
	public static String RequestgetIdentifyingCode(String phone_number,String verification, String company){
        return "http://www.ihome-server.example:8080/iHomePlatform/Business"+"?"
        		+"rid="+EncryptUtils.encrpty(1195)+"&&"
        		+"phone_number="+EncryptUtils.encrpty(phone_number)+"&&"
        		+"verification="+EncryptUtils.encrpty(verification)+"&&"
        		+"company="+EncryptUtils.encrpty(company);
	}
	
	//加载用户信息
	public static String loadUserInfoByPhone(String phone){
		return "http://www.ihome-server.example:8080/iHomePlatform/Business"+"?"
				//获取用户信息
				+"rid="+EncryptUtils.encrpty(1224)+"&&"
				//参数
				+"phone="+EncryptUtils.encrpty(phone);
	}
	
	//用户帐号密码注册 
	public static String postUserAccount(int personnel_id,String account,String password,String code){
		// Registration puts the password into the query string the same way as every other field;
		// the int personnel_id and the String arguments all go through encrpty alike.
		return "http://www.ihome-server.example:8080/iHomePlatform/Business"+"?"
				+ "rid="+EncryptUtils.encrpty(1220)+"&&"
				+"personnel_id="+EncryptUtils.encrpty(personnel_id)+"&&"
				+"account="+EncryptUtils.encrpty(account)+"&&"
				+"password="+EncryptUtils.encrpty(password)+"&&"
				+"code="+EncryptUtils.encrpty(code);
	}
	
	//打卡记录数据上传
	public static String postPunchClockRecord(int personnel_id,double longitude,double latitude,double radius,int kind, String address){
		// Coordinates and radius are doubles handed straight to encrpty with no rounding here.
		// kind uses the same 1, 2 and 3 codes that DateAdapter turns into its three status labels.
		return "http://www.ihome-server.example:8080/iHomePlatform/Business"+"?"
				//打卡记录数据上传
				+"rid="+EncryptUtils.encrpty(1219)+"&&"
				//个人id，经度，纬度，误差半径，类型:1签到，2签退，3巡更，地址
				+"personnel_id="+EncryptUtils.encrpty(personnel_id)+"&&"
                +"longitude="+EncryptUtils.encrpty(longitude)+"&&"
                +"latitude="+EncryptUtils.encrpty(latitude)+"&&"
                +"radius="+EncryptUtils.encrpty(radius)+"&&"
                +"kind="+EncryptUtils.encrpty(kind)+"&&"
                +"address="+EncryptUtils.encrpty(address);
	}
	//根据用户ID查询用户信息
	public static String loadUserInfoByPersonnelId(int personnel_id){
		// Differs from loadUserInfoByPhone only in its rid and in taking a numeric id instead of a
		// phone number.
		return "http://www.ihome-server.example:8080/iHomePlatform/Business"+"?"
				//根据用户ID查询用户信息
				+"rid="+EncryptUtils.encrpty(1223)+"&&"
				//个人id
				+"personnel_id="+EncryptUtils.encrpty(personnel_id);
	}
	//根据账号密码查个人id
	public static String loadPersionnelInfo(String account,String password){
		return "http://www.ihome-server.example:8080/iHomePlatform/Business"+"?"
				//根据账号密码查询个人ID
				+"rid="+EncryptUtils.encrpty(1225)+"&&"
				//账号密码
				+"account="+EncryptUtils.encrpty(account)+"&&"
				+"password="+EncryptUtils.encrpty(password);
	}
	//加载打卡记录
	public static String loadSignRecord(int personnel_id,String startDate,String endDate,int index,int count){
		// Arguments arrive as (index, count), but the URL writes page_count before page_index, so
		// callers must keep the argument order. This line only hands both values to L; the URL
		// does not depend on it.
		L.getInstance().testerror("page_count"+count+" page_index"+index);
		return "http://www.ihome-server.example:8080/iHomePlatform/Business"+"?"
				//加载打卡记录
				+"rid="+EncryptUtils.encrpty(1226)+"&&"
				//个人id，开始时间，结束时间，页数，开始索引
                +"personnel_id="+EncryptUtils.encrpty(personnel_id)+"&&"
                +"start_time="+EncryptUtils.encrpty(startDate)+"&&"
                +"end_time="+EncryptUtils.encrpty(endDate)+"&&"
                +"page_count="+EncryptUtils.encrpty(count)+"&&"
                +"page_index="+EncryptUtils.encrpty(index);
	}
	//查询部门信息
	public static String loadDepartmentById(int id){
		return "http://www.ihome-server.example:8080/iHomePlatform/Business"+"?"
				//根据ID查询部门信息
				+"rid="+EncryptUtils.encrpty(1240)+"&&"
				//传id：如 1
				+"id="+EncryptUtils.encrpty(id);
	}
	//查询岗位信息
	public static String loadJobById(int id){
		return "http://www.ihome-server.example:8080/iHomePlatform/Business"+"?"
				//根据ID查询岗位信息
				+"rid="+EncryptUtils.encrpty(1241)+"&&"
				//传岗位id
				+"id="+EncryptUtils.encrpty(id);
	}
	//获取服务器时间
	public static String loadServerTime() {
		// The only request that carries nothing but rid.
		return "http://www.ihome-server.example:8080/iHomePlatform/Business"+"?"
				+"rid="+EncryptUtils.encrpty(1242);
	}
	
	//提交巡更信息
	public static String postStartKeepWatchRecord(String personnel_id,String time,String flag,String id){
		// Unlike the other methods, every argument here, personnel_id included, is a String, so
		// callers convert numbers themselves. The values are handed to L in plain form before they
		// are encoded.
		L.getInstance().testerror("personnel_id="+personnel_id+" time="+time+" flag="+flag+" id="+id);
		return "http://www.ihome-server.example:8080/iHomePlatform/Business"+"?"
				//提交巡更信息
				+"rid="+EncryptUtils.encrpty(1246)+"&&"
				//个人id，提交时间，标志，id
                +"personnel_id="+EncryptUtils.encrpty(personnel_id)+"&&"
                +"time="+EncryptUtils.encrpty(time)+"&&"
                +"flag="+EncryptUtils.encrpty(flag)+"&&"
                +"id="+EncryptUtils.encrpty(id);
	}
	//加载巡更列表数据
	public static String loadKeepWatchListData(String start_time,String end_time){
		// page_index is fixed at 0 and page_count at 100000, so one call asks for the first page
		// with room for up to 100000 records, and callers cannot page further.
		return "http://www.ihome-server.example:8080/iHomePlatform/Business"+"?"
				//加载巡更列表数据
				+"rid="+EncryptUtils.encrpty(1247)+"&&"
				//开始时间，结束时间，开始编号，记录数目
                +"start_time="+EncryptUtils.encrpty(start_time)+"&&"
                +"end_time="+EncryptUtils.encrpty(end_time)+"&&"
                +"page_index="+EncryptUtils.encrpty(0)+"&&"
                +"page_count="+EncryptUtils.encrpty(100000);
	}
	
	//获取巡更信息
	public static String loadKeepWitchRecord(String personnel_id,String start_time,String end_time) {
		// Same fixed paging as loadKeepWatchListData, narrowed to one person whose id is taken as
		// a String.
		return "http://www.ihome-server.example:8080/iHomePlatform/Business"+"?"
				//获取巡更信息
				+"rid="+EncryptUtils.encrpty(1248)+"&&"
				//个人id，开始时间，结束时间，开始编号，记录数目
                +"personnel_id="+EncryptUtils.encrpty(personnel_id)+"&&"
				+"start_time="+EncryptUtils.encrpty(start_time)+"&&"
                +"end_time="+EncryptUtils.encrpty(end_time)+"&&"
                +"page_index="+EncryptUtils.encrpty(0)+"&&"
                +"page_count="+EncryptUtils.encrpty(100000);
	}
	//根据个人id分页获取巡更信息
	public static String loadKeepWatchListById(int personnel_id,String start_time,String end_time,int index,int count){
		// Paged counterpart of loadKeepWitchRecord: it takes an int id and caller-supplied index
		// and count instead of the fixed 0 and 100000.
		return "http://www.ihome-server.example:8080/iHomePlatform/Business"+"?"
				//根据个人id获取巡更信息
				+"rid="+EncryptUtils.encrpty(1249)+"&&"
				//id，开始时间，结束时间，开始编号，记录数目
                +"personnel_id="+EncryptUtils.encrpty(personnel_id)+"&&"
                +"start_time="+EncryptUtils.encrpty(start_time)+"&&"
                +"end_time="+EncryptUtils.encrpty(end_time)+"&&"
                +"page_index="+EncryptUtils.encrpty(index)+"&&"
                +"page_count="+EncryptUtils.encrpty(count);
	}
}
