/*
 * Records each data source handed to a Robolectric media player and names each raw sound by its
 * start offset in the package, so tests can compare what was played with lists of expected sounds.
 */
package com.zalriria.android.fun4kids.kidspuzzlegamelite;

import android.content.res.AssetFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The sounds given to the app's players, each known by its offset in the apk. */
public final class Heard {
	public static final List<DataSource> sounds = new ArrayList<DataSource>();

	/** Every sound plays for 500 ms, but the one named, which the player refuses. */
	public static void listen(int refusedRawId) {
		listen(sound(refusedRawId));
	}

	public static void listen() {
		listen((DataSource) null);
	}

	private static void listen(DataSource refused) {
		sounds.clear();
		// A descriptor source becomes its offset as text, the same key sound() builds.
		DataSource.setFileDescriptorTransform((fd, offset) -> Long.toString(offset));
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds.add(source);
			// The refused source gets no media info, which makes the shadow player fail on it;
			// every other one lasts 500 ms and prepares at once.
			return source.equals(refused) ? null : new ShadowMediaPlayer.MediaInfo(500, 0);
		});
	}

	public static DataSource sound(int rawId) {
		try (AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getResources()
				.openRawResourceFd(rawId)) {
			return DataSource.toDataSource(Long.toString(afd.getStartOffset()));
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	public static List<DataSource> sounds(int... rawIds) {
		final List<DataSource> list = new ArrayList<DataSource>();
		for (int rawId : rawIds) {
			list.add(sound(rawId));
		}
		return list;
	}
}
