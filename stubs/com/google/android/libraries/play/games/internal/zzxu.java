/*
 * Stand-in for the Play Games SDK's constant holder zzxu, which no registry serves here. Each
 * field carries the name and code of the zzxv field that copies it: code 2048 and up.
 */
package com.google.android.libraries.play.games.internal;

/**
 * Holds twenty-seven zzxv constants, each built once when the class loads, with codes running one
 * apart from 2048 to 2074 and a null last argument; the private constructor stops other classes
 * from making instances.
 */
public final class zzxu {
    public static final zzxv zza = new zzxv("zzMu", 2048, null);
    public static final zzxv zzb = new zzxv("zzMv", 2049, null);
    public static final zzxv zzc = new zzxv("zzMw", 2050, null);
    public static final zzxv zzd = new zzxv("zzMx", 2051, null);
    public static final zzxv zze = new zzxv("zzMy", 2052, null);
    public static final zzxv zzf = new zzxv("zzMz", 2053, null);
    public static final zzxv zzg = new zzxv("zzMA", 2054, null);
    public static final zzxv zzh = new zzxv("zzMB", 2055, null);
    public static final zzxv zzi = new zzxv("zzMC", 2056, null);
    public static final zzxv zzj = new zzxv("zzMD", 2057, null);
    public static final zzxv zzk = new zzxv("zzME", 2058, null);
    public static final zzxv zzl = new zzxv("zzMF", 2059, null);
    public static final zzxv zzm = new zzxv("zzMG", 2060, null);
    public static final zzxv zzn = new zzxv("zzMH", 2061, null);
    public static final zzxv zzo = new zzxv("zzMI", 2062, null);
    public static final zzxv zzp = new zzxv("zzMJ", 2063, null);
    public static final zzxv zzq = new zzxv("zzMK", 2064, null);
    public static final zzxv zzr = new zzxv("zzML", 2065, null);
    public static final zzxv zzs = new zzxv("zzMM", 2066, null);
    public static final zzxv zzt = new zzxv("zzMN", 2067, null);
    public static final zzxv zzu = new zzxv("zzMO", 2068, null);
    public static final zzxv zzv = new zzxv("zzMP", 2069, null);
    public static final zzxv zzw = new zzxv("zzMQ", 2070, null);
    public static final zzxv zzx = new zzxv("zzMR", 2071, null);
    public static final zzxv zzy = new zzxv("zzMS", 2072, null);
    public static final zzxv zzz = new zzxv("zzMT", 2073, null);
    public static final zzxv zzA = new zzxv("zzMU", 2074, null);

    private zzxu() {
    }
}
