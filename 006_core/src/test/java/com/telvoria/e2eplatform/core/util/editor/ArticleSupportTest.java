/*
 * Drives ArticleSupport's SaveArticle, loadArticle and saveSite against real folders. SaveArticle
 * takes HTML whose img src points at the upload temp folder, places each such image in the
 * article's images folder, rewrites the src to images/ plus the name and adds a UTF-8 META before
 * </head>; loadArticle turns those paths back into /AppData addresses. The folder type LocalData
 * nests the site under LocalData, while Mag puts it straight under the root. Invalid ids, blank
 * content, missing images and the registration of saveSite's images with FileManageSDK are covered
 * too.
 */
package com.telvoria.e2eplatform.core.util.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvoria.e2eplatform.common.sdk.FileManageSDK;
import com.telvoria.e2eplatform.core.StandIn;
import com.telvoria.e2eplatform.core.util.editor.dto.ArticleReport;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.util.FileSystemUtils;

/**
 * Saving and loading editor articles. SaveArticle and loadArticle use the fixed root
 * /data/iserver/resource: each test has its own site there and removes what it created.
 */
public class ArticleSupportTest {

    private static final File ROOT = new File("/data/iserver/resource");
    /**
     * Article head that tests append a body to; its </head> is where the saved META must appear.
     */
    private static final String HEAD = "<html><head><title>t</title></head><body>";
    private static final String META = "<META http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">";
    /**
     * Web path of the upload folder as the editor writes it into img src; the file behind it sits
     * in Temp/UploadImageTemp under ROOT.
     */
    private static final String UPLOADED = "/AppData/webM/Temp/UploadImageTemp/";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Random site and image names keep tests and parallel runs from touching each other's files
     * under the shared root.
     */
    private final String site = "site-" + UUID.randomUUID();
    private final String image = UUID.randomUUID() + ".png";
    /** Shared folders missing before the test, deepest first: removed after it if left empty. */
    private final List<File> created = new ArrayList<>();

    {
        // Runs at construction, before any test makes folders, so only folders missing beforehand
        // are recorded; deeper folders come first so a child is deleted before its parent.
        for (String dir : new String[] {"Temp/UploadImageTemp", "Temp", "LocalData"}) {
            if (!new File(ROOT, dir).exists()) {
                created.add(new File(ROOT, dir));
            }
        }
    }

    @After
    public void cleanUp() {
        // Removes this test's image and site folders, then the shared folders it created;
        // File.delete leaves a folder that still holds other files.
        new File(ROOT, "Temp/UploadImageTemp/" + image).delete();
        FileSystemUtils.deleteRecursively(new File(ROOT, site));
        FileSystemUtils.deleteRecursively(new File(ROOT, "LocalData/" + site));
        created.forEach(File::delete);
    }

    private File upload() throws IOException {
        File file = new File(ROOT, "Temp/UploadImageTemp/" + image);
        // Creates Temp/UploadImageTemp when missing, the case the created list tracks.
        file.getParentFile().mkdirs();
        return Files.write(file.toPath(), new byte[] {1, 2, 3}).toFile();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void articleIsSavedWithItsNewImageLoadedAndSavedAgain() throws IOException {
        File upload = upload();
        String html = HEAD + "<p>x</p><img src=\"" + UPLOADED + image + "\" alt=\"a\"></body></html>";

        ArticleReport report = ArticleSupport.SaveArticle(site, "a1", html, "LocalData");
        assertTrue(report.getArticalMsg(), report.isProcessResult());
        File article = new File(ROOT, "LocalData/" + site + "/a1");
        assertTrue(new File(article, "images/" + image).isFile());
        String saved = read(new File(article, "index.html"));
        assertTrue(saved, saved.contains("<img src=\"images/" + image + "\" alt=\"a\">"));
        assertTrue(saved, saved.contains(META + "</head>"));

        String loaded = ArticleSupport.loadArticle(site, "a1", "LocalData");
        // Loading maps images/ plus the name back to /AppData/LocalData/, site, article and
        // images, the form the editor sends on the next save.
        assertTrue(loaded, loaded.contains("<img src=\"/AppData/LocalData/" + site + "/a1/images/" + image + "\""));

        upload.delete(); // saved again from the editor: the image is already in place
        // Saving the loaded HTML must turn the /AppData path back into images/ plus the name and
        // keep the image though the upload is gone.
        assertTrue(ArticleSupport.SaveArticle(site, "a1", loaded, "LocalData").isProcessResult());
        assertTrue(read(new File(article, "index.html")).contains("src=\"images/" + image + "\""));
        assertTrue(new File(article, "images/" + image).isFile());
    }

    @Test
    public void magazineArticlesLiveDirectlyUnderTheRoot() throws IOException {
        upload();
        String html = HEAD + "<img src=\"" + UPLOADED + image + "\"></body></html>";

        assertTrue(ArticleSupport.SaveArticle(site, "a1", html, "Mag").isProcessResult());
        assertTrue(new File(ROOT, site + "/a1/images/" + image).isFile());
        assertTrue(ArticleSupport.loadArticle(site, "a1", "Mag").contains("src=\"/AppData/" + site + "/a1/images/" + image));
    }

    @Test
    public void singleQuotedImageIsSavedAndAnImageWithoutSrcIsLeftOut() throws IOException {
        upload();
        // Single quotes around src are kept; an img without src is left out of the image list, so
        // the report holds one image.
        String html = HEAD + "<img src='" + UPLOADED + image + "'><img alt=\"x\"></body></html>";

        ArticleReport report = ArticleSupport.SaveArticle(site, "a1", html, "LocalData");
        assertEquals(1, report.getImageList().size());
        File article = new File(ROOT, "LocalData/" + site + "/a1");
        assertTrue(new File(article, "images/" + image).isFile());
        assertTrue(read(new File(article, "index.html")).contains("<img src='images/" + image + "'><img alt=\"x\">"));
    }

    @Test
    public void missingImageStillSavesTheArticleAndAnArticleWithoutImagesDropsTheOldOnes() throws IOException {
        File images = new File(ROOT, "LocalData/" + site + "/a1/images");
        String html = HEAD + "<img src=\"" + UPLOADED + image + "\"></body></html>";
        // The upload was never written, yet saving succeeds and leaves an empty images folder.
        assertTrue(ArticleSupport.SaveArticle(site, "a1", html, "LocalData").isProcessResult());
        assertEquals(0, images.list().length);

        // A stray file in images is dropped when the article is saved again with no img at all.
        Files.write(new File(images, "old.png").toPath(), new byte[] {1});
        assertTrue(ArticleSupport.SaveArticle(site, "a1", HEAD + "text</body></html>", "LocalData").isProcessResult());
        assertEquals(0, images.list().length);
    }

    @Test
    public void articleOutsideItsSiteOrWithoutContentIsRefusedAndAMissingOneIsNotLoaded() {
        // An article id that climbs out of the site with ../ is refused before anything is
        // written, as the missing LocalData/other folder shows.
        ArticleReport report = ArticleSupport.SaveArticle(site, "../other", HEAD + "x", "LocalData");
        assertFalse(report.isProcessResult());
        assertEquals("文章编号无效！", report.getArticalMsg());
        assertFalse(new File(ROOT, "LocalData/other").exists());

        // Blank content, here one space, is refused.
        report = ArticleSupport.SaveArticle(site, "a1", " ", "LocalData");
        assertFalse(report.isProcessResult());
        assertEquals("文章内容为空！", report.getArticalMsg());

        // Loading an article never saved gives a text answer starting with NG| instead of
        // throwing.
        assertEquals("NG|文件不存在或已删除！", ArticleSupport.loadArticle(site, "a1", "LocalData"));
    }

    @Test
    public void siteIsSavedUnderTheGivenPathAndItsImagesRegisteredWithTheFileService() throws IOException {
        FileManageSDK files = FileManageSDK.getInstance(StandIn.host(), StandIn.port(), "commonsvr");
        String imageId = UUID.randomUUID().toString().replace("-", "");
        // The image id is a UUID without dashes; saveSite registers it with the file service under
        // the site as its object id, which getDoc reads back.
        String html = HEAD + "<img src=\"/AppData//" + site + "/images/" + imageId + ".jpg\"></body></html>";

        // saveSite writes under the path it is given, here a temporary folder, not under ROOT.
        assertTrue(ArticleSupport.saveSite(site, html, tmp.getRoot().getPath(), "t").isProcessResult());
        assertTrue(read(new File(tmp.getRoot(), site + "/index.html")).contains(META + "</head>"));
        assertEquals(site, files.getDoc(imageId, "t").getResult().getObjectId());
    }
}
