package com.tordalia.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tordalia.app.bean.CarInfo;
import com.tordalia.app.init.AppInitializer;
import com.tordalia.app.store.CarListStore;
import com.tordalia.app.store.SettingsStore;
import com.tordalia.app.ui.activity.message.MessageTypes;
import com.tordalia.app.utils.DeviceInfo;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MyApplication extends Application {

	public static ImageLoader imageLoader;
	public static String deviceId;
	public static String deviceName;
	public static String deviceToken;
	public static final int serverMode = ServerConfig.ENV_PROD;
	public static String baseUrl = ServerConfig.getServerUrl(serverMode, 0);
	public static String cityUrl = ServerConfig.getServerUrl(serverMode, 1);
	public static String versionUrl = ServerConfig.getServerUrl(serverMode, 2);
	public static String serviceUrlE = ServerConfig.getServerUrl(serverMode, 3);
	public static String serviceUrlF = ServerConfig.getServerUrl(serverMode, 4);
	public static String serviceUrlG = ServerConfig.getServerUrl(serverMode, 5);
	public static String serviceUrlH = ServerConfig.getServerUrl(serverMode, 6);
	public static String serviceUrlI = ServerConfig.getServerUrl(serverMode, 7);
	public static String saasApiUrl = baseUrl + "/saasapi";
	public static String peccancyUrl = baseUrl + "/peccancy";

	public static InputMethodManager inputMethodManager;
	public static File cacheDir;

	public static final String deviceModel = Build.MODEL;
	public static final String sdkVersion = Build.VERSION.SDK;

	public static int requestTimeout = 15;

	private static Map<String, Object> tempData = new HashMap<String, Object>();

	public static HashMap<String, Integer> unreadCounts = new HashMap<String, Integer>();// 未读消息统计
	public static int messageCount;
	public static int unreadCount;
	private static int totalUnread = 0;

	public static String sessionToken = "";

	public static int currentIndex = 0;

	public static Context appContext;
	private static CarListStore dataStore;
	private static SettingsStore settingsStore;
	private static CarInfo currentCar;


	public static String redirectUrl = "http://h.aidaijia.com/redirect?s=YOUR_SERVICE_KEY&lat=%s&lon=%s&&coordtype=gcj02";

	public static int getUnreadTotal() {
		if (unreadCounts != null) {
			Integer[] types = MessageTypes.getTypes();
			int total = 0;

			for (int i = 0; i < types.length; i++) {
				// 下标为0和9的不计入
				Integer aUnreadCount = (i == 0 || i == 9) ? Integer.valueOf(0) : unreadCounts.get(String.valueOf(types[i]));

				if (aUnreadCount != null) {
					total += aUnreadCount;
				}
			}
			totalUnread = total;
			return totalUnread;
		}
		return 0;
	}

	public static Object takeTempData(String key) {
		Object data = tempData.get(key);
		if (data != null) {
			tempData.remove(key);
		}
		return data;
	}

	public static void setCurrentCar(CarInfo car) {
		currentCar = car;
	}
	public static void putTempData(String key, Object value) {
		tempData.put(key, value);
	}

	public static CarInfo getCurrentCar() {
		if (currentCar == null) {
			CarListStore store = getDataStore();
			if (store.cars != null && store.selectedIndex < store.cars.size()) {
				currentCar = store.cars.get(store.selectedIndex);
			}
		}
		return currentCar;
	}

	public static CarListStore getDataStore() {
		if (dataStore == null) {
			dataStore = new CarListStore(CarListStore.loadCars(appContext));
		}
		return dataStore;
	}

	public static SettingsStore getSettingsStore() {
		if (settingsStore == null) {
			settingsStore = new SettingsStore(appContext);
		}
		return settingsStore;
	}

	@Deprecated
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("test", "Myapplication onCreate");
		AppInitializer.initialize(this);

		appContext = getApplicationContext();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.threadPriority(3)
				.memoryCacheSize(2097152)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);

		dataStore = new CarListStore(CarListStore.loadCars(this));
		settingsStore = new SettingsStore(getApplicationContext());

		deviceId = DeviceInfo.getDeviceId(getApplicationContext());
		deviceName = DeviceInfo.getDeviceName(getApplicationContext());
		deviceToken = DeviceInfo.getDeviceToken(getApplicationContext());

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		PushAgent pushAgent = PushAgent.getInstance(this);
		pushAgent.setDebugMode(true);  

		PushClickHandler notificationClickHandler = new PushClickHandler(this);
		pushAgent.setMuteDurationSeconds(10);
		pushAgent.setNotificationClickHandler(notificationClickHandler);
		pushAgent.setMergeNotificaiton(false);
	}
}
