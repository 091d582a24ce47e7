// Stand-in for the app's backend: the article area (news 安镇动态/办事指南 and the guide categories).
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Endpoint "dynamic": getGuideTypeList() (the categories), toArticleList in its two forms
 * (lovType "ARTICLE_TYPE" + lovVal, e.g. NEWS; or lovVal + guideTypeId, e.g. GUIDE + a category
 * id), paged newest first, and toArticleDetail(articleId). Seed: standin/articles.json; tests add
 * articles with ArticleService.of(store).add(...).
 */
public final class ArticleService implements ServiceArea {

    /** A category of guide articles. */
    public static class GuideType {
        public String id;
        public String name = "";
    }

    /** An article: lovVal is its kind (NEWS, GUIDE); guideTypeId its category ("" for none). */
    public static class Article {
        public String articleId;
        public String lovVal = "";
        public String guideTypeId = "";
        public String title = "";
        public String createDt = "";
        public String content = "";
    }

    private static final class Seed {
        List<GuideType> guideTypes;
        List<Article> articles;
    }

    private static final Map<Store, ArticleService> BY_STORE = new WeakHashMap<Store, ArticleService>();

    private Store store;
    private List<GuideType> guideTypes = new ArrayList<GuideType>();
    private List<Article> articles = new ArrayList<Article>();
    private long nextId;

    /** The article area installed on this store's server. */
    public static synchronized ArticleService of(Store store) {
        return BY_STORE.get(store);
    }

    @Override
    public void install(StandInServer server) {
        store = server.getStore();
        synchronized (ArticleService.class) {
            BY_STORE.put(store, this);
        }
        server.register("dynamic", "getGuideTypeList", this::getGuideTypeList);
        server.register("dynamic", "toArticleList", this::toArticleList);
        server.register("dynamic", "toArticleDetail", this::toArticleDetail);
    }

    @Override
    public void reset(Store store) {
        Seed seed = Reply.GSON.fromJson(store.seed("articles"), new TypeToken<Seed>() { }.getType());
        guideTypes = seed.guideTypes != null ? seed.guideTypes : new ArrayList<GuideType>();
        articles = seed.articles != null ? seed.articles : new ArrayList<Article>();
        nextId = 70001;
        for (Article article : articles) {
            nextId = Math.max(nextId, Long.parseLong(article.articleId) + 1);
        }
    }

    /** Publishes an article now. */
    public Article add(String lovVal, String guideTypeId, String title, String content) {
        synchronized (store) {
            Article article = new Article();
            article.articleId = String.valueOf(nextId++);
            article.lovVal = lovVal;
            article.guideTypeId = guideTypeId;
            article.title = title;
            article.createDt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            article.content = content;
            articles.add(article);
            return article;
        }
    }

    /** DynamicTypeModel{code,desc,token,list:[{id,name}]} */
    private Object getGuideTypeList(SoapRequest request) {
        return Reply.ok("查询成功").put("token", token(request)).put("list", guideTypes);
    }

    /** DynamicMode{code,desc,token,list:[{articleId,title,createDt}]}: the kind (and category) asked for. */
    private Object toArticleList(SoapRequest request) {
        String guideTypeId = request.param("guideTypeId");
        List<Article> found = new ArrayList<Article>();
        for (Article article : articles) {
            if (article.lovVal.equals(request.param("lovVal"))
                    && (guideTypeId.isEmpty() || guideTypeId.equals(article.guideTypeId))) {
                found.add(article);
            }
        }
        Collections.sort(found, new Comparator<Article>() {
            @Override
            public int compare(Article a, Article b) {
                int byTime = b.createDt.compareTo(a.createDt);
                return byTime != 0 ? byTime : Long.compare(Long.parseLong(b.articleId), Long.parseLong(a.articleId));
            }
        });
        JsonArray rows = new JsonArray();
        for (Article article : NoticeService.page(found, request)) {
            JsonObject row = new JsonObject();
            row.addProperty("articleId", article.articleId);
            row.addProperty("title", article.title);
            row.addProperty("createDt", article.createDt);
            rows.add(row);
        }
        return Reply.ok("查询成功").put("token", token(request)).put("list", rows);
    }

    /** DynamicDetailMode{code,desc,token,title,createDt,content} */
    private Object toArticleDetail(SoapRequest request) {
        for (Article article : articles) {
            if (article.articleId.equals(request.param("articleId"))) {
                return Reply.ok("查询成功").put("token", token(request)).put("title", article.title)
                        .put("createDt", article.createDt).put("content", article.content);
            }
        }
        throw new Refusal("文章不存在");
    }

    private static String token(SoapRequest request) {
        return request.caller() != null ? request.caller().token : null;
    }
}
