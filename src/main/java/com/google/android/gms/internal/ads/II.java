/*
 * Defines a message type whose single shared default instance is built and registered with yG when
 * the class loads. Its s method answers yG's numbered requests with a byte flag, a kH descriptor,
 * a new empty instance, an h7 value or the default instance, and null for anything else.
 */
package com.google.android.gms.internal.ads;

import strings.StringDecoder;

public final class II extends yG {

    private static final II DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new II();
        // The instance is fully constructed before yG.o receives it, keyed by II.class.
        yG.o(II.class, DEFAULT_INSTANCE);
    }

    private String zze = "";

    private String zzf = "";

    private boolean zzk;

    private boolean zzo;

    /**
     * Starts at 4 rather than zero, so this field differs from Java's default in every new
     * instance.
     */
    private int zzg = 4;

    private boolean zzp;

    private int zzn;

    private boolean zzq;

    private boolean zzr;

    private double zzl;

    private GG zzh = jH.B;

    private String zzi = "";

    private String zzj = "";

    private int zzd;

    /**
     * Instance fields initialize in declaration order, so zzm starts as the same object zzh
     * already holds, jH.B.
     */
    private GG zzm = zzh;

    public static II getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Generated-message dispatch: the index selects which part of the message machinery to return.
    @Override
    public final Object s(int methodToInvoke, yG message) {
        // Shifts to zero-based indexing: methodToInvoke 1 gives idx 0 and 3 gives 2. Since idx 1
        // has no case, methodToInvoke 2 falls to default and returns null, as does any value
        // outside 1 and 3 to 6.
        int idx = methodToInvoke - 1;
        switch (idx) {
            case 0:
                return (byte) 1;
            case 2:
                // The array holds 18 entries: 15 decoded strings with HI.a, GI.class and FI.a at
                // fixed positions between them. It is passed to kH unchanged.
                Object[] objs = new Object[] {
                        StringDecoder.decode("ScKit-041035049b05e4d7f52e06311aa654fc", "ScKit-c0ef65a39361d881"),
                        StringDecoder.decode("ScKit-56372b04d2b4f4d4e4101b3bef35e351", "ScKit-c0ef65a39361d881"),
                        StringDecoder.decode("ScKit-b336f9733532c977e6a9b8f595a4fa14", "ScKit-c0ef65a39361d881"),
                        HI.a,
                        StringDecoder.decode("ScKit-9d85f3396020bd98c0b8a35772dbd83e", "ScKit-c0ef65a39361d881"),
                        StringDecoder.decode("ScKit-2f7eafa7a86ffb9a7a6b52e96b782fd3", "ScKit-c0ef65a39361d881"),
                        StringDecoder.decode("ScKit-39cf44fd27bc18cc2173d335cf76867a", "ScKit-c0ef65a39361d881"),
                        StringDecoder.decode("ScKit-7081b48eb5689c43ef17f0c8fc9b78ef", "ScKit-c0ef65a39361d881"),
                        StringDecoder.decode("ScKit-fec3cf0306a5d81c8df875a3d3d69f5e", "ScKit-c0ef65a39361d881"),
                        StringDecoder.decode("ScKit-f242b0394bb7ec25045c400bd7375579", "ScKit-c0ef65a39361d881"),
                        GI.class,
                        StringDecoder.decode("ScKit-800271bb2ebc77362f80515e5d634ade", "ScKit-c0ef65a39361d881"),
                        StringDecoder.decode("ScKit-3151497e9157be1d7fbc8be1a5f5470f", "ScKit-c0ef65a39361d881"),
                        FI.a,
                        StringDecoder.decode("ScKit-a744517f3eb158c87e5733afc6a46588", "ScKit-c0ef65a39361d881"),
                        StringDecoder.decode("ScKit-c435a1162634ea4aadaea383a3286098", "ScKit-c0ef65a39361d881"),
                        StringDecoder.decode("ScKit-586b2a6497af050a88876636d22a6aaf", "ScKit-c0ef65a39361d881"),
                        StringDecoder.decode("ScKit-50b27724d6b7523c0369ac0c238a021a", "ScKit-c0ef65a39361d881")
                };
                II defaultInstance = DEFAULT_INSTANCE;
                String pojoName = StringDecoder.decode(
                        "ScKit-2adf800400b8a08c1e2280e8a984e7ca2d794f8d0d4ba1d90fb191de95bbcc55bf925208374a088cab285b6cac436811235ff970b734f4b031794f903eacaf6d172c5f16e504d8ec34b621c65dd37df3",
                        "ScKit-c0ef65a39361d881");
                // A new kH is built on every call with this index; nothing here caches it.
                return new kH(defaultInstance, pojoName, objs);
            case 3:
                // The new instance carries the field initial values above, the same ones
                // DEFAULT_INSTANCE was constructed with.
                return new II();
            case 4:
                // Freshly allocated on every call, always with 27 and 0 as arguments.
                return new h7(27, 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
