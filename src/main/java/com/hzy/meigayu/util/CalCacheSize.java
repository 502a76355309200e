package com.hzy.meigayu.util;

import android.annotation.SuppressLint;

import java.io.File;

public class CalCacheSize {

	public static final int UNIT_BYTE = 1;
	public static final int UNIT_KB = 1024;
	public static final int UNIT_MB = 1048576;
	public static final int UNIT_GB = 1073741824;

	/**
	 * get the formatted size of the directory represented by file
	 *
	 * @param file 目录或文件
	 * @return 格式化后的大小，file不存在则返回空字符串。
	 */
	public static String getFormattedSize(File file) {
		long size = getFileSize(file);
		if (size == -1) {
			return "";
		}
		return formatSize(size);
	}


	/**
	 * @param file 要计算的文件或目录
	 * @return value：如果为-1则表示要计算的file不存在</br>
	 *         else：file下所有文件大小之和
	 */
	public static long getFileSize(File file) {
		// -1 tells a missing file apart from an empty one, which gives 0.
		long size = -1;
		if (file.exists()) {
			size = 0;
			// listFiles returns null for a plain file, so a plain file passed in directly counts
			// as its own length.
			if (file.isFile()) {
				return file.length();
			}
			File[] children = file.listFiles();
			if (children != null && children.length != 0) {
				for (File child : children) {
					if (child.isDirectory()) {
						size += getFileSize(child);
					} else {
						size += child.length();
					}
				}
			}
		}
		return size;
	}

	/**
	 * @param size value为负数,则返回错误信息 </br>
	 *             value为0,则返回0.00B </br>
	 *             value为其他,返回对应格式化后的size
	 * @return formatted file size
	 */
	@SuppressLint("DefaultLocale")
	public static String formatSize(long size) {
		String suffix = null;
		double fSize = 0;
		// A negative size returns this message instead of a size. getFormattedSize therefore
		// checks for -1 first.
		if (size < 0) {
			suffix = "shouldn't be less than zero!";
			return suffix;
		} else if (size >= 0 && size < UNIT_KB) {
			fSize = size;
			suffix = "B";
		} else if (size >= UNIT_KB && size < UNIT_MB) {
			fSize = (double) size / UNIT_KB;
			suffix = "KB";
		} else if (size >= UNIT_MB && size < UNIT_GB) {
			fSize = (double) size / UNIT_MB;
			suffix = "MB";
		} else {
			fSize = (double) size / UNIT_GB;
			suffix = "GB";
		}
		// For example, 1536 bytes gives "1.50KB". The default locale applies, so the decimal mark
		// may be a comma.
		return String.format("%.2f" + suffix, fSize); // 保留两位小数点
	}

	/**
	 * recursive delete file or directory
	 *
	 * @param dir 将要删除的文件目录
	 * @return 成功or失败
	 */
	public static boolean deleteDir(File dir) {
		try {
			// Children go first because File.delete fails on a non-empty directory. The first
			// failure stops the walk and leaves a partial deletion.
			if (dir.exists() && dir.isDirectory()) {
				String[] children = dir.list();
				// 递归删除目录中的子目录下
				for (int i = 0; i < children.length; i++) {
					boolean success = deleteDir(new File(dir, children[i]));
					if (!success) {
						return false;
					}
				}
			}
			return dir.delete();
		} catch (Exception e) {
		}
		return false;
	}
}
