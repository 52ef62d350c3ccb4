package info.bix.prilafen.bixpp.io;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Network上にあるファイルを読み込みのInputStreamを生成する.
 * タイムアウトが起きた場合は再アクセスする
 */
final class InputStreamCreator {
	/** ユーティリティクラスなのでprivate. */
	private InputStreamCreator() {
	}

	/**
	 * URLから読み込み用にストリームを生成する.
	 * タイムアウトが発生した場合は5回まで試行を行う
	 *
	 * @param url リソース
	 * @return リソースへのInputStream(取得に失敗したときはnull)
	 * @throws IllegalArgumentException 引数がnullだったときに投げられる
	 */
	public static InputStream openStream(URL url) throws IOException {
		if (url == null) {
			throw new IllegalArgumentException();
		}
		// タイムアウト時間
		final int TIMEOUT = 5000;
		// タイムアウト時の試行回数
		final int RETRY = 5;
		InputStream in = null;
		try {
			// Only a read or connect timeout is retried, up to RETRY times, each time on a new
			// connection, since a connection that failed keeps its failure; any other IOException
			// ends the loop.
			for (int i = 0; i < RETRY; i++) {
				URLConnection con;
				try {
					con = url.openConnection();
				} catch (IOException e) {
					throw e;
				}
				con.setConnectTimeout(TIMEOUT);
				con.setReadTimeout(TIMEOUT);
				try {
					in = con.getInputStream();
					break;
				} catch (SocketTimeoutException e) {
					if (i < RETRY - 1) {
						continue;
					} else {
						// After the last timeout null is returned rather than an exception, so
						// callers must check for null.
						return null;
					}
				} catch (IOException e) {
					throw e;
				}
			}
		} catch (Exception e) {
			//特に何も起こさなくてよし
			e.printStackTrace();
			// The catch also takes in the IOExceptions rethrown above, so in practice this method
			// returns null instead of throwing them.
			return null;
		}

		return in;
	}
}
