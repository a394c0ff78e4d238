// 桩：代替节假日查询服务，不是真实服务。回环地址上的 HTTP 服务：
// GET /?date=yyyyMMdd 答该日类型，启动时给的节假日为 "2"，周末为 "1"，工作日为 "0"。
// 单独启动：java stubs/holiday/HolidayServer.java 端口 [节假日yyyyMMdd ...]
package holiday;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class HolidayServer {

	public static HttpServer start(int port, String... holidays) throws IOException {
		final List<String> days = Arrays.asList(holidays);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getQuery();
				String date = query == null ? "" : query.replaceFirst("^.*date=", "");
				byte[] body;
				int status = 200;
				try {
					body = type(days, date).getBytes("UTF-8");
				} catch (ParseException e) {
					status = 400;
					body = "bad date".getBytes("UTF-8");
				}
				exchange.sendResponseHeaders(status, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	// 日期类型：节假日2，周末1，工作日0
	static String type(List<String> holidays, String date) throws ParseException {
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		f.setLenient(false);
		Calendar cal = Calendar.getInstance();
		cal.setTime(f.parse(date));
		if (holidays.contains(date)) {
			return "2";
		}
		int day = cal.get(Calendar.DAY_OF_WEEK);
		return day == Calendar.SATURDAY || day == Calendar.SUNDAY ? "1" : "0";
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
		System.out.println("节假日服务已在 127.0.0.1:" + args[0] + " 启动");
	}
}
