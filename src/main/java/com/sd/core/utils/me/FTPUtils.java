/*
 * Sends one local file to an FTP server, opening and closing a new connection on every call, so
 * calls share no state. The instance upload methods only choose which remote folder the file lands
 * in, and testDownload fetches one fixed remote file into a local path. Every I/O failure surfaces
 * as a RuntimeException wrapping the IOException, never as a return value.
 */
package com.sd.core.utils.me;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.io.Util;

public class FTPUtils {
    /**
     * Defaults only: upload reads the system properties FTPUtils.url and FTPUtils.port first and
     * falls back to these.
     */
    public static final String url = "203.0.113.10";
    public static final String port = "21";
    public static final String username = "ftpuser";
    public static final String password = "YOUR_FTP_PASSWORD";

    //真实图片地址
    public static final String IM_REAL = "real/";
    //头像地址
    public static final String ICON_REMOTE_PATH = "real/icon/";
    //维修地址
    public static final String REPAIR_REMOTE_PATH = "real/repair/";
    //通告地址
    public static final String NOTICE_REMOTE_PATH = "real/notice/";
    //分享地址
    public static final String SHARE_REMOTE_PATH = "real/share/";


    /**
     * The folder constants have no leading slash, so the server resolves them from the directory
     * the login lands in.
     */
    public static final String IM_IMAGE = "imImage/";

    public static final String IM_REAL_IMAGE = "real/imImage/";

    public static final String IM_THUMBNAIL_IMAGE = "thumbnail/imImage/";

    public static final String IM_THUMBNAIL = "thumbnail/";

    /**
     * Returns "1" once the file is stored. A refused login, a missing remote directory or a refused
     * store fails as an IOException does, with the server's reply.
     */
    public static String upload(String remotePathName, String fileNamePath, String fileName) {
        // A new client per call keeps concurrent uploads from sharing one control connection.
        FTPClient ftpClient = new FTPClient();
        FileInputStream fileInputStream = null;
        try {
            // Set before connect: the control connection takes its encoding when it opens.
            ftpClient.setControlEncoding("GBK");
            // The system properties FTPUtils.url and FTPUtils.port may point it at another server.
            ftpClient.connect(System.getProperty("FTPUtils.url", url), Integer.parseInt(System.getProperty("FTPUtils.port", port)));
            if (!ftpClient.login(username, password)) {
                throw new IOException(ftpClient.getReplyString());
            }
            File file = new File(fileNamePath);
            // The local file is opened before the remote directory is checked, so a missing local
            // file fails first, as FileNotFoundException wrapped in the RuntimeException.
            fileInputStream = new FileInputStream(file);
            if (!ftpClient.changeWorkingDirectory(remotePathName)) {
                throw new IOException(ftpClient.getReplyString());
            }
            ftpClient.setBufferSize(1024);
            // Binary mode stops the server from rewriting line endings, which would corrupt image
            // bytes.
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
            if (!ftpClient.storeFile(fileName, fileInputStream)) {
                throw new IOException(ftpClient.getReplyString());
            }
            // The only success value; callers never see a failure string because every failure
            // throws.
            return "1";
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("FTP客户端出错！", e);
        } finally {
            // Closes the local stream whether or not the store succeeded; a null stream, when the
            // login failed earlier, is tolerated by closeQuietly.
            Util.closeQuietly(fileInputStream);
            try {
                // Runs on success and failure alike, so the connection is released even after a
                // thrown exception.
                ftpClient.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException("关闭FTP连接发生异常！", e);
            }
        }
    }

    /**
     * For example, uploadHeadImage("/sdcard/a.jpg", "a.jpg") stores the file as real/icon/a.jpg
     * under the login directory.
     */
    public String uploadHeadImage(String fileNamePath, String fileName) {
        return upload(ICON_REMOTE_PATH, fileNamePath, fileName);
    }

    public String uploadNoticeImage(String fileNamePath, String fileName) {
        return upload(NOTICE_REMOTE_PATH, fileNamePath, fileName);
    }

    public String uploadRepairImage(String fileNamePath, String fileName) {
        return upload(REPAIR_REMOTE_PATH, fileNamePath, fileName);
    }

    public String uploadShareImage(String fileNamePath, String fileName) {
        return upload(SHARE_REMOTE_PATH, fileNamePath, fileName);
    }

    public String uploadIMImage(String fileNamePath, String fileName) {
        return upload(IM_IMAGE, fileNamePath, fileName);
    }

    public String uploadIMRealImage(String fileNamePath, String fileName) {
        return upload(IM_REAL_IMAGE, fileNamePath, fileName);
    }

    public String uploadIMThumbImage(String fileNamePath, String fileName) {
        return upload(IM_THUMBNAIL_IMAGE, fileNamePath, fileName);
    }

    /**
     * Unlike upload, this uses its own fixed host and account and ignores the system properties
     * and class constants.
     */
    public static void testDownload() {
        FTPClient ftpClient = new FTPClient();
        FileOutputStream fileOutputStream = null;
        try {
            ftpClient.connect("192.168.14.117");
            if (!ftpClient.login("admin", "YOUR_TEST_PASSWORD")) {
                throw new IOException(ftpClient.getReplyString());
            }
            String remoteFileName = "/admin/pic/3.gif";
            fileOutputStream = new FileOutputStream("c:/down.gif");
            ftpClient.setBufferSize(1024);
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
            if (!ftpClient.retrieveFile(remoteFileName, fileOutputStream)) {
                throw new IOException(ftpClient.getReplyString());
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("FTP客户端出错！", e);
        } finally {
            Util.closeQuietly(fileOutputStream);
            try {
                ftpClient.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException("关闭FTP连接发生异常！", e);
            }
        }
    }

}
