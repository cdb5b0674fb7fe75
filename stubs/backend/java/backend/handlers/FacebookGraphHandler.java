package backend.handlers;

import backend.ApiError;
import backend.ApiHandler;
import backend.Reply;
import backend.Router;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Backend stand-in for the Graph API calls of the app's Facebook album picker (Facebook's servers
 * can't be had; a run tunnels graph.facebook.com here through a proxy setting): GET /VERSION/me,
 * the albums of a user, the photos of an album and the bytes of /VERSION/ID/picture, in the Graph shape
 * the app reads (data, paging.cursors). The stand-in does not know whose access token it is given
 * (it is only required): every token is the same Facebook user, and every user id has the same
 * fixed small album set below; one page holds all of an album. The SDK puts its version before the
 * app's paths, which begin with "/": those come as /VERSION//ID/albums, as Facebook takes them.
 */
public final class FacebookGraphHandler implements ApiHandler {

    static final String ME = "100004711";

    /** album id, name, then its photos: id, colour. Ids are numbers, as the Graph API gives them. */
    static final String[][] ALBUMS = {
            {"1001", "Trips", "1011", "2E7D32", "1012", "1565C0"},
            {"1002", "Friends", "1021", "C62828"},
    };

    @Override
    public void register(Router router) {
        router.get("/{version}/me", call -> {
            token(call.query("access_token"));
            return Router.object("id", ME, "name", "Facebook member");
        });
        router.get("/{version}//{user}/albums", call -> {
            token(call.query("access_token"));
            List<Map<String, Object>> data = new ArrayList<>();
            for (String[] album : ALBUMS) {
                data.add(Router.object("id", album[0], "name", album[1], "created_time", "2019-05-01T10:00:00+0000",
                        "count", (album.length - 2) / 2, "cover_photo",
                        Router.object("id", album[2], "created_time", "2019-05-01T10:00:00+0000")));
            }
            return page(data);
        });
        router.get("/{version}//{album}/photos", call -> {
            token(call.query("access_token"));
            List<Map<String, Object>> data = new ArrayList<>();
            for (String[] album : ALBUMS) {
                if (album[0].equals(call.path("album"))) {
                    for (int i = 2; i < album.length; i += 2) {
                        data.add(Router.object("id", album[i], "created_time", "2019-05-01T10:00:00+0000",
                                "source", "https://graph.facebook.com/v3.3/" + album[i] + "/picture"));
                    }
                }
            }
            return page(data);
        });
        router.get("/{version}/{id}/picture", call -> {
            for (String[] album : ALBUMS) {
                for (int i = 2; i < album.length; i += 2) {
                    if (album[i].equals(call.path("id")) || (i == 2 && album[0].equals(call.path("id")))) {
                        return Reply.bytes(200, jpeg(album[i + 1]), "image/jpeg");
                    }
                }
            }
            throw ApiError.notFound("No such picture");
        });
    }

    private static void token(String accessToken) throws ApiError {
        if (accessToken == null || accessToken.isEmpty()) {
            throw ApiError.badRequest("An access token is needed");
        }
    }

    /** The whole list as one page: no "after" cursor, so the app asks no further. */
    private static Map<String, Object> page(List<Map<String, Object>> data) {
        return Router.object("data", data, "paging", Router.object("cursors", Router.object()));
    }

    /** A 60x60 JPEG of one colour (RRGGBB). */
    static byte[] jpeg(String colour) {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(Integer.parseInt(colour, 16)));
        graphics.fillRect(0, 0, 60, 60);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
