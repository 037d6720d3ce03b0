/*
 * Intercepts OkHttp requests and answers them from JSON assets instead of the network. This
 * happens when a Retrofit method in API or IOrderService carries an enabled Moke annotation and
 * its GET or POST path matches the request's last two path segments. intercept builds that key and
 * checkMoke scans the annotated methods by reflection on every request. checkGetUrl handles a
 * single path placeholder. A match is served after a random delay from assets/moke/<name>.json,
 * read through ResourcesHelper and InputStreamProvider; every other request goes to the network.
 */
package com.valmelio.driver.net.interceptor;

import com.valmelio.driver.data.service.IOrderService;
import com.valmelio.driver.net.API;
import com.valmelio.driver.net.interceptor.mock.InputStreamProvider;
import com.valmelio.driver.net.interceptor.mock.ResourcesHelper;

import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.List;
import java.util.Random;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Moke数据专用拦截器，用于更换网络请求数据返回值，实现Moke数据，而不是实际访问网络
 *
 * 使用Moke后注解接口,如下例子
 * @POST("file/upload")
 * @Multipart
 * @Moke
 * Observable<HttpResponse<String>> upload(@Part List<MultipartBody.Part> imgUrls);
 *
 * mock文件名有两种确定方式<br/>
 *
 * 1.默认文件名为请求路径最后两段去掉 / 后拼起来的名字。<br/>
 *
 * 2.使用特殊文件名，Moke支持两个参数设置，“value”默认是true表是开启Moke，“specialFileName”表示保存的mock数据文件名，默认是使用路径方式<br/>
 * 当我们设置了“specialFileName”获取mock数据时会读取该文件名的内容<br/>
 */
public class GsMokeInterceptor implements Interceptor {


    //在这里自定义要注解mock请求的接口
    private Class<?>[] mokeClass = {API.class, IOrderService.class};

    @Override
    public Response intercept(Chain chain) throws IOException {
        List<String> pathname = chain.request().url().pathSegments();
        // The key is the last two path segments, e.g. ".../order/detail" gives "order/detail".
        // A URL with fewer than two segments has no key and is never mocked.
        if (pathname.size() < 2) {
            return chain.proceed(chain.request());
        }
        String filesubname = pathname.get(pathname.size() - 2) + "/" + pathname.get(pathname.size() - 1);//url最后两段路径
        // Null means no enabled Moke method matched; otherwise this holds the asset file name
        // without its extension.
        String moke = checkMoke(mokeClass, filesubname);
        if (moke != null) {
            try {
                // nextInt(2000) yields 0 to 1999, so the simulated latency is 400 to 2399 ms; an
                // interruption is printed and the mock response is still returned.
                Thread.sleep(new Random().nextInt(2000) + 400);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String json = ResourcesHelper.loadFileAsString(new InputStreamProvider(),
                    "moke/"+ moke +".json");
            // A missing or unreadable asset yields null, which becomes an empty body with status
            // 200.
            if (json == null) {
                json = "";
            }
            // Stripping every newline and space flattens the JSON, including spaces inside string
            // values, so "a b" becomes "ab".
            json = json.replace("\n", "");
            json = json.replace(" ", "");
            // The flattened JSON doubles as the status message, next to HTTP/1.0 and code 200.
            return new Response.Builder().code(200)
                    .message(json)
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_0)
                    .body(ResponseBody.create(MediaType.parse("application/json"), json))
                    .addHeader("content-type", "application/json")
                    .build();
        } else {
            return chain.proceed(chain.request());
        }
    }

    /**
     * 自定义Moke注解
     */
    @Documented
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Moke {
        /**
         * false turns mocking off even though the annotation is present.
         */
        boolean value() default true;
        String specialFileName() default "";
    }
    /**
     * 检查是否是mocke的请求
     *
     * @param mokeClass  mocke请求接口
     * @param filesubname url路径(分割)
     * @return null,不是mocke请求, string:mocke文件名
     */
    private String checkMoke(Class<?>[] mokeClass, String filesubname) {
        // The first matching method wins, in getMethods order, which the JVM does not define.
        // Matching is by substring, so the key "order/detail" also matches a path
        // "v1/order/detailList".
        for (Class<?> c : mokeClass) {
            Method[] methods = c.getMethods();
            for (Method m : methods) {// 检查所有的方法，有待性能问题
                POST po = m.getAnnotation(POST.class); // 判断是否为post请求
                GET ge = m.getAnnotation(GET.class); // 判断是否为get请求
                Moke moke = m.getAnnotation(Moke.class); // 判断是否设置模拟请求
                if (moke != null && moke.value()) {
                    if (po != null && po.value().contains(filesubname)) {
                        if (!moke.specialFileName().isEmpty()) {
                            return moke.specialFileName();
                        }
                        // Without specialFileName, the key loses its slash: "order/detail" becomes
                        // "orderdetail".
                        return filesubname.replace("/", "");
                    } else if (ge != null && checkGetUrl(ge.value(), filesubname)) {
                        if (!moke.specialFileName().isEmpty()) {
                            return moke.specialFileName();
                        }
                        return filesubname.replace("/", "");
                    }
                }
            }
        }
        return null;
    }

    /**
     * 检查get请求是否为Mock请求，{0,1...}处理
     */
    private boolean checkGetUrl(String gsPath, String filesubname) {
        String temp = "";
        boolean check = false;
        if (gsPath.contains("{")
                && gsPath.contains("}")) {
            // Only the first {...} is handled. For "order/{id}" with key "order/42", temp becomes
            // "id", the path becomes "order/{0}", and formatting with "42" gives "order/42", which
            // contains the key. replace swaps every occurrence of the placeholder's name,
            // including any outside the braces.
            temp = gsPath.substring(gsPath.indexOf("{") + 1, gsPath.indexOf("}"));
            temp = gsPath.replace(temp, "0");
            check = MessageFormat.format(temp, filesubname.split("/")[1]).contains(filesubname);
        }
        // Without a placeholder match, a plain substring test is used, the same as for POST paths.
        return check || gsPath.contains(filesubname);
    }
}
