package com.tordalia.app;

import com.amap.api.maps.model.LatLng;
import com.tordalia.oxygen.config.OxygenConfig;

import java.util.HashMap;
import java.util.Map;

public class ServerConfig {
	public static Map<Integer, String[]> serverUrls = new HashMap<Integer, String[]>();
	public static final Integer ENV_DEV = 0;
	public static final Integer ENV_TEST = 1;
	public static final Integer ENV_PROD = 2;
	
	public static final LatLng defaultLocation = new LatLng(35.646841, 104.953676);//中国中心
	public static int listPageSize = 20;
	public static int requestLimit = 40;

	static {
		OxygenConfig.enabled = true;
		// 每个环境10个地址位，只配置了前3个
		String[] prodUrls = new String[10];
		prodUrls[0] = "http://api.telematics.example:19080/saasapi";
		prodUrls[1] = "http://203.0.113.35:7999/peccancy/city";
		prodUrls[2] = "http://203.0.113.35:7999/peccancy/version";
		serverUrls.put(ENV_PROD, prodUrls);
		String[] testUrls = new String[10];
		testUrls[0] = "http://203.0.113.61:19080/saasapi/";
		testUrls[1] = "http://203.0.113.61:7999/peccancy/city";
		testUrls[2] = "http://203.0.113.61:7999/peccancy/version";
		serverUrls.put(ENV_TEST, testUrls);
		String[] devUrls = new String[10];
		devUrls[0] = "http://192.168.1.90:9080/saasapi";
		devUrls[1] = "http://203.0.113.35:7999/peccancy/city";
		devUrls[2] = "http://203.0.113.35:7999/peccancy/version";
		serverUrls.put(ENV_DEV, devUrls);
	}

	public static String getServerUrl(int mode, int type) {
		return serverUrls.get(mode)[type];
	}

}
