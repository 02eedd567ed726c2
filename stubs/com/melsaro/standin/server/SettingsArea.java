package com.melsaro.standin.server;

import static com.melsaro.standin.server.StandInGameServer.MAPPER;
import static com.melsaro.standin.server.StandInGameServer.account;
import static com.melsaro.standin.server.StandInGameServer.response;
import static com.melsaro.standin.server.StandInGameServer.send;
import static com.melsaro.standin.server.StandInGameServer.serverMessage;
import static com.melsaro.standin.server.StandInGameServer.serverMessages;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in game server's answers for the settings screens: password change, self-exclusion, version log, themes and their files.
 */
class SettingsArea {

    // Request types (client RequestType values)
    private static final int CHANGE_PASSWORD = 110;
    private static final int SELF_EXCLUDE = 111;

    // Response types (client ResponseType values)
    private static final int THEMES = 29;
    private static final int VERSION_LOGS = 35;

    // Server message types (MsgType of ServerMessageData)
    private static final int MSG_PASSWORD_CHANGED = 1104;
    private static final int MSG_SELF_EXCLUDED = 1226;

    /** The themes offered, by name: their archives on the themes server. */
    private final Map<String, byte[]> themeArchives = new LinkedHashMap<>();

    SettingsArea(StandInGameServer server) {
        themeArchives.put("Night", themeArchive(0x1b2a4a));
        themeArchives.put("Sunset", themeArchive(0xc0503a));
        server.addSettings(settings -> settings.put("SelfExclusionEnabled", true));
        server.onLogin((conn, account) -> {
            ArrayNode themes = MAPPER.createArrayNode();
            themes.add(theme("Night", md5(themeArchives.get("Night")), server.promotedTheme));
            // Its archive was changed after the list was made, so the listed checksum is stale.
            themes.add(theme("Sunset", md5(themeArchive(0xd0603a)), server.promotedTheme));
            send(conn, response(THEMES, themes));
            send(conn, response(VERSION_LOGS, versionLogs()));
        });
        server.on(CHANGE_PASSWORD, (conn, request) -> {
            StandInGameServer.Account account = account(conn);
            if (account == null) {
                return;
            }
            boolean changed = account.password.equals(request.path("OldPassword").asText());
            if (changed) {
                account.password = request.path("NewPassword").asText();
            }
            send(conn, serverMessages(serverMessage(MSG_PASSWORD_CHANGED).put("Value", changed ? 1 : 0)));
        });
        // The session ends with the confirmation; the client then logs out.
        server.on(SELF_EXCLUDE, (conn, request) -> {
            if (account(conn) == null) {
                return;
            }
            account(conn).selfExcluded = true;
            send(conn, serverMessages(serverMessage(MSG_SELF_EXCLUDED).put("Value", request.path("Days").asInt())));
            conn.setAttachment(null);
        });
        server.web().page("/themes/", exchange -> {
            String file = exchange.getRequestURI().getPath().substring("/themes/".length());
            byte[] archive = file.endsWith(".zip") ? themeArchives.get(file.substring(0, file.length() - 4)) : null;
            if (archive == null) {
                StandInWebServer.reply(exchange, 404, "text/plain", new byte[0]);
            } else {
                StandInWebServer.reply(exchange, 200, "application/zip", archive);
            }
        });
    }

    /** The change log: the version before the app's, the app's own and one still to come. */
    private static ArrayNode versionLogs() {
        ArrayNode logs = MAPPER.createArrayNode();
        for (String version : new String[]{"2010700", "2010806", "2010900"}) {
            logs.addObject().put("VersionName", version);
        }
        return logs;
    }

    private static ObjectNode theme(String name, String checksum, String promoted) {
        ObjectNode theme = MAPPER.createObjectNode();
        theme.put("Name", name);
        theme.put("Enabled", true);
        theme.put("Promoted", name.equals(promoted));
        theme.put("Checksum", checksum);
        return theme;
    }

    /**
     * A theme archive: the portrait table background in one colour.
     */
    private static byte[] themeArchive(int rgb) {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("table_background_portrait.png"));
                ImageIO.write(image, "png", zip);
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
