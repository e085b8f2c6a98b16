// Stand-in for an image-loading library's request builder: what to load and where to deliver it.
package image.request;

import java.io.File;
import java.util.concurrent.Executor;

public class RequestBuilder {

    public final GlideUtils.Binding binding;
    public final File target;
    public final Executor callback;

    public RequestBuilder(GlideUtils.Binding binding, File target, Executor callback) {
        this.binding = binding;
        this.target = target;
        this.callback = callback;
    }
}
