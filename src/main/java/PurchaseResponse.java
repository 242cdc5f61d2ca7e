//解析服务器反馈
public class PurchaseResponse {
	
	public static String serverUrl = "http://203.0.113.10:8080/WapOnline/getFeeInfo.do?M=";
	
	public static String feeResult = "";
	
	public static String lastResponse = "";
	
	//计费成功提示
	public static String purchaseSuccessMsg="计费成功，点击确认开始游戏。祝您游戏愉快！";
	
	//计费失败提示
	public static String purchaseFailMsg="计费失败，您无法成功激活本游戏，请退出重试！";
	
	//游戏需付费激活
	public static String activateNeedsPayMsg = "激活本游戏需要花费";
	
	//计费单位
	public static String currencyUnit = "元";
	
	//收到账单或短信之前
	public static String receivePrefix = "您将收到购买<";
	//收到账单或短信之后
	public static String receiveSuffix = ">的短信或账单。\n";
	
	public static String resourceHintMsg = "请获取游戏资源，以便正常开始游戏。";
	
	//待处理的ACT或GOOD参数
	public static String pendingResult = "";
	
	//解析hRet返回值
	public static String parseHRet(String result){
		// Returns the text between "hRet=" and the next newline, starting from the first
		// occurrence of the key. For a reply containing "hRet=0\nstatus=1\n" it gives "0". The key
		// and a newline after it must both be present, otherwise substring throws
		// StringIndexOutOfBoundsException.
		String target = "hRet=";
		String resultTemp = result.substring(result.indexOf(target));
		int index = resultTemp.indexOf("\n");
		resultTemp = resultTemp.substring(target.length(), index);
		return resultTemp;
	}
	
	//解析status
	public static String parseStatus(String result){
		// Same scheme as parseHRet with the key "status=", also ending at the next newline.
		String target = "status=";
		String resultTemp = result.substring(result.indexOf(target));
		int index = resultTemp.indexOf("\n");
		resultTemp = resultTemp.substring(target.length(), index);
		return resultTemp;
	}
	
	//解析价格
	public static String parsePrice(String result){
		// Unlike parseHRet and parseStatus, the value ends at the next carriage return. A line
		// ending in "\n" alone therefore has no end marker and substring throws; "price=5\r\n"
		// gives "5".
		String target = "price=";
		String resultTemp = result.substring(result.indexOf(target));
		int index = resultTemp.indexOf("\r");
		resultTemp = resultTemp.substring(target.length(), index);
		return resultTemp;
	}
	
	//解析描述
	public static String parseDescription(String result){
		// Same carriage-return ending as parsePrice; parseContent and parseUrl below work the same
		// way with their own keys.
		String target = "description=";
		String resultTemp = result.substring(result.indexOf(target));
		int index = resultTemp.indexOf("\r");
		resultTemp = resultTemp.substring(target.length(), index);
		return resultTemp;
	}	
	
	//解析内容
	public static String parseContent(String result){
		String target = "content=";
		String resultTemp = result.substring(result.indexOf(target));
		int index = resultTemp.indexOf("\r");
		resultTemp = resultTemp.substring(target.length(), index);
		return resultTemp;
	}
	
	//解析url
	public static String parseUrl(String result){
		String target = "url=";
		String resultTemp = result.substring(result.indexOf(target));
		int index = resultTemp.indexOf("\r");
		resultTemp = resultTemp.substring(target.length(), index);
		return resultTemp;
	}
	
}
