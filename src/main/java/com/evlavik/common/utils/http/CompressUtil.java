/*
 * Compresses and decompresses byte arrays with GZIP, entirely in memory. Both methods return null
 * for null or empty input.
 */
package com.evlavik.common.utils.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * gzip压缩工具类
 */
public class CompressUtil {

	/**
	 * 利用GZip 如果compressBytes需要压缩的字节数组长度小于1，返回为空值 如果需要压缩的字节数组，进行自动GZIP压缩
	 */
	public static byte[] compressByGzip(byte compressBytes[]) {
		if (null == compressBytes || compressBytes.length < 1) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			gzip.write(compressBytes);
			// close writes the GZIP trailer, so it must run before toByteArray, or the output
			// would be incomplete.
			gzip.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	/**
	 * 利用GZip 如果compressedBytes需要解压缩的字节数组长度小于1，返回为空值 如果需要解压缩的字节数组，进行自动GZIP解压缩
	 */
	public static byte[] uncompressByGzip(byte[] compressedBytes, String charsetName) throws IOException {
		byte[] result = null;

		if (null == compressedBytes || compressedBytes.length < 1) {
			return result;
		}

		// 将压缩的字节数组，放进ByteArrayInputStream
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(compressedBytes);
		GZIPInputStream ungzip = new GZIPInputStream(in);

		byte[] buffer = new byte[256];
		int n;
		try {
			// read returns -1 at the end of the stream. Each pass copies up to 256 decompressed
			// bytes.
			while ((n = ungzip.read(buffer)) >= 0) {
				out.write(buffer, 0, n);
			}
		} finally {
			// The stream is closed even when reading fails, and the IOException still propagates
			// to the caller.
			ungzip.close();
		}
		result = out.toByteArray();
		return result;
	}

}
