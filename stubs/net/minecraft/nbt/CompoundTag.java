// Stand-in (stubs/) for Minecraft's compound NBT tag (doubles, strings, booleans), with a small
// binary form for the network.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public double m_128459_(String key) {
		return values.get(key) instanceof Double d ? d : 0;
	}

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	public String m_128461_(String key) {
		return values.get(key) instanceof String s ? s : "";
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, value);
	}

	public boolean m_128471_(String key) {
		return values.get(key) instanceof Boolean b && b;
	}

	public void write(DataOutput out) throws IOException {
		// The entry count comes first, and each key comes before its type byte, unlike Minecraft's
		// NBT, which puts the type first and ends with a zero byte, so neither form reads the
		// other.
		out.writeInt(values.size());
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			out.writeUTF(entry.getKey());
			if (entry.getValue() instanceof Double d) {
				out.writeByte(6);
				out.writeDouble(d);
			} else if (entry.getValue() instanceof Boolean b) {
				out.writeByte(1);
				out.writeBoolean(b);
			} else {
				out.writeByte(8);
				out.writeUTF((String) entry.getValue());
			}
		}
	}

	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (int i = in.readInt(); i > 0; i--) {
			String key = in.readUTF();
			byte type = in.readByte();
			tag.values.put(key, type == 6 ? (Object) in.readDouble() : type == 1 ? (Object) in.readBoolean() : in.readUTF());
		}
		return tag;
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
