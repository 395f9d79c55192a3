/*
 * Tests FTPUtils against an in-memory FakeFtpServer whose file system holds /home with real/icon
 * and real/repair beneath it. The server account uses FTPUtils's own username and password. Each
 * test starts a fresh server on a free port and hands its host and port to FTPUtils through the
 * FTPUtils.url and FTPUtils.port system properties, which are cleared afterwards. The cases cover
 * uploads into two folders, a missing local file, a missing remote folder and a rejected password.
 */
package com.sd.core.utils.me;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class FTPUtilsTest {
    private final FakeFtpServer server = new FakeFtpServer();
    /**
     * Holds \r, \n, a zero and 0xff, bytes that a text-mode transfer or a character conversion
     * would alter, so the byte-for-byte comparisons would catch it.
     */
    private final byte[] image = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, (byte) 0xff};

    @Before
    public void startServer() {
        UnixFakeFileSystem fileSystem = new UnixFakeFileSystem();
        for (String dir : new String[]{"/home", "/home/real/icon", "/home/real/repair"}) {
            fileSystem.add(new DirectoryEntry(dir));
        }
        server.setFileSystem(fileSystem);
        // The home directory is /home, and the stored paths checked below show the remote folders
        // resolving beneath it.
        server.addUserAccount(new UserAccount(FTPUtils.username, FTPUtils.password, "/home"));
        // Port 0 lets the server choose a free port, read back after start().
        server.setServerControlPort(0);
        server.start();
        System.setProperty("FTPUtils.url", "127.0.0.1");
        System.setProperty("FTPUtils.port", String.valueOf(server.getServerControlPort()));
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("FTPUtils.url");
        System.clearProperty("FTPUtils.port");
    }

    private byte[] stored(String path) throws Exception {
        // Reads the stored bytes straight from the fake file system rather than over FTP.
        InputStream in = ((FileEntry) server.getFileSystem().getEntry(path)).createInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) {
            out.write(b);
        }
        return out.toByteArray();
    }

    @Test
    public void uploadStoresTheFilesBytesInItsFolder() throws Exception {
        File file = File.createTempFile("repair", ".png");
        Files.write(file.toPath(), image);
        // "1" is the success value, and the file must arrive unchanged under real/repair;
        // uploadHeadImage does the same into real/icon.
        assertEquals("1", FTPUtils.upload(FTPUtils.REPAIR_REMOTE_PATH, file.getPath(), "r1.png"));
        assertArrayEquals(image, stored("/home/real/repair/r1.png"));
        assertEquals("1", new FTPUtils().uploadHeadImage(file.getPath(), "head.png"));
        assertArrayEquals(image, stored("/home/real/icon/head.png"));
    }

    @Test
    public void aMissingLocalFileEndsInARuntimeException() {
        try {
            // The local file does not exist, so the call must throw with the fixed message and
            // create nothing remotely.
            FTPUtils.upload(FTPUtils.ICON_REMOTE_PATH, "/no/such/file.png", "x.png");
            fail();
        } catch (RuntimeException e) {
            assertEquals("FTP客户端出错！", e.getMessage());
        }
        assertTrue(server.getFileSystem().listFiles("/home/real/icon").isEmpty());
    }

    @Test
    public void aMissingFolderOrARefusedLoginIsNoSuccess() throws Exception {
        File file = File.createTempFile("share", ".png");
        Files.write(file.toPath(), image);
        // the server has no real/share/
        try {
            // real/share is absent on the server, which answers with a 550 reply that surfaces as
            // the exception's cause.
            new FTPUtils().uploadShareImage(file.getPath(), "s.png");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause().getMessage().startsWith("550"));
        }
        // With the server's password changed, the login is refused with a 530 reply.
        server.getUserAccount(FTPUtils.username).setPassword("another");
        try {
            FTPUtils.upload(FTPUtils.REPAIR_REMOTE_PATH, file.getPath(), "r2.png");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause().getMessage().startsWith("530"));
        }
        // nothing landed in the login folder instead
        assertEquals(1, server.getFileSystem().listFiles("/home").size());
    }
}
