// Stand-in: hands on to Universal Image Loader's HashCodeFileNameGenerator.
package c.f.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class a_2 extends HashCodeFileNameGenerator {
}
